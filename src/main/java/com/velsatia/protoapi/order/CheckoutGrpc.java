/*
 * Client and server bindings for the gRPC service "checkout.Checkout", which has two unary calls,
 * getCheckoutInfo and makeCheckout, each serialized with protobuf-lite marshallers. The method
 * descriptors and the service descriptor are each built once, on first use, and stored in static
 * volatile fields. Every stub and server binding then shares those same objects, so both sides
 * agree on method names and marshallers. Clients get an async, blocking or ListenableFuture stub
 * from a Channel. Servers subclass CheckoutImplBase, whose bindService sends each incoming call
 * through MethodHandlers, which dispatches by an integer method id to the overridden method.
 */
package com.velsatia.protoapi.order;

public final class CheckoutGrpc {

  private CheckoutGrpc() {}

  /**
   * Prefixes every full method name, giving for example "checkout.Checkout/getCheckoutInfo" and
   * "checkout.Checkout/makeCheckout".
   */
  public static final String SERVICE_NAME = "checkout.Checkout";

  /**
   * Lazily built descriptor cache; volatile so that a descriptor published by one thread is seen
   * fully built by others that read it without taking the lock.
   */
  private static volatile io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getGetCheckoutInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getCheckoutInfo",
      requestType = GetCheckoutInfoReq.class,
      responseType = GetCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetCheckoutInfoReq,
      GetCheckoutFakeResp> getGetCheckoutInfoMethod() {
    io.grpc.MethodDescriptor<GetCheckoutInfoReq, GetCheckoutFakeResp> getGetCheckoutInfoMethod;
    // Double-checked locking: the volatile field is read once into a local, and the class monitor
    // is taken only while the field is still null. The second check inside the lock stops two
    // racing threads from each building a separate descriptor.
    if ((getGetCheckoutInfoMethod = CheckoutGrpc.getGetCheckoutInfoMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        if ((getGetCheckoutInfoMethod = CheckoutGrpc.getGetCheckoutInfoMethod) == null) {
          // The request and response default instances serve as parsing prototypes for the
          // marshallers; setSampledToLocalTracing(true) makes this method eligible for local
          // tracing samples.
          CheckoutGrpc.getGetCheckoutInfoMethod = getGetCheckoutInfoMethod =
              io.grpc.MethodDescriptor.<GetCheckoutInfoReq, GetCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getCheckoutInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returning the local avoids a second volatile read of the shared field.
    return getGetCheckoutInfoMethod;
  }

  /**
   * Cache for the makeCheckout descriptor, filled by the same double-checked pattern as
   * getCheckoutInfo.
   */
  private static volatile io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getMakeCheckoutMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "makeCheckout",
      requestType = MakeCheckoutInfoReq.class,
      responseType = MakeCheckoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MakeCheckoutInfoReq,
      MakeCheckoutFakeResp> getMakeCheckoutMethod() {
    io.grpc.MethodDescriptor<MakeCheckoutInfoReq, MakeCheckoutFakeResp> getMakeCheckoutMethod;
    if ((getMakeCheckoutMethod = CheckoutGrpc.getMakeCheckoutMethod) == null) {
      synchronized (CheckoutGrpc.class) {
        if ((getMakeCheckoutMethod = CheckoutGrpc.getMakeCheckoutMethod) == null) {
          CheckoutGrpc.getMakeCheckoutMethod = getMakeCheckoutMethod =
              io.grpc.MethodDescriptor.<MakeCheckoutInfoReq, MakeCheckoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "makeCheckout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MakeCheckoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMakeCheckoutMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CheckoutStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with the channel and default CallOptions; later
    // copies made by withDeadline and similar calls go through the stub's own build method
    // instead.
    io.grpc.stub.AbstractStub.StubFactory<CheckoutStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutStub>() {
        @Override
        public CheckoutStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutStub(channel, callOptions);
        }
      };
    return CheckoutStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CheckoutBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CheckoutBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutBlockingStub>() {
        @Override
        public CheckoutBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutBlockingStub(channel, callOptions);
        }
      };
    return CheckoutBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CheckoutFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CheckoutFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckoutFutureStub>() {
        @Override
        public CheckoutFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckoutFutureStub(channel, callOptions);
        }
      };
    return CheckoutFutureStub.newStub(factory, channel);
  }

  /**
   * Base for server implementations; each default method replies with status UNIMPLEMENTED, so a
   * subclass overrides only the calls it actually serves.
   */
  public static abstract class CheckoutImplBase implements io.grpc.BindableService {

    public void getCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      // Closes the observer with an UNIMPLEMENTED status naming this method's full name, rather
      // than leaving the call hanging.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCheckoutInfoMethod(), responseObserver);
    }

    public void makeCheckout(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMakeCheckoutMethod(), responseObserver);
    }

    /**
     * Final, so the method-to-handler routing cannot be changed by a subclass. Each method is
     * registered with the same descriptor that clients use, and the builder checks the registered
     * methods against getServiceDescriptor, which must list the same set.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetCheckoutInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetCheckoutInfoReq,
                GetCheckoutFakeResp>(
                  this, METHODID_GET_CHECKOUT_INFO)))
          .addMethod(
            getMakeCheckoutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MakeCheckoutInfoReq,
                MakeCheckoutFakeResp>(
                  this, METHODID_MAKE_CHECKOUT)))
          .build();
    }
  }

  /**
   * Callback-style client stub; instances are immutable, and changing call options yields a new
   * stub through build.
   */
  public static final class CheckoutStub extends io.grpc.stub.AbstractAsyncStub<CheckoutStub> {
    private CheckoutStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public CheckoutStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutStub(channel, callOptions);
    }

    public void getCheckoutInfo(GetCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<GetCheckoutFakeResp> responseObserver) {
      // A new ClientCall is created for each invocation using this stub's current CallOptions, so
      // a deadline set on one stub copy does not affect another.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCheckoutInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void makeCheckout(MakeCheckoutInfoReq request,
        io.grpc.stub.StreamObserver<MakeCheckoutFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMakeCheckoutMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class CheckoutBlockingStub extends io.grpc.stub.AbstractBlockingStub<CheckoutBlockingStub> {
    private CheckoutBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public CheckoutBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives; a non-OK status is thrown as a
     * StatusRuntimeException.
     */
    public GetCheckoutFakeResp getCheckoutInfo(GetCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCheckoutInfoMethod(), getCallOptions(), request);
    }

    public MakeCheckoutFakeResp makeCheckout(MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMakeCheckoutMethod(), getCallOptions(), request);
    }
  }

  public static final class CheckoutFutureStub extends io.grpc.stub.AbstractFutureStub<CheckoutFutureStub> {
    private CheckoutFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public CheckoutFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckoutFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetCheckoutFakeResp> getCheckoutInfo(
        GetCheckoutInfoReq request) {
      // Returns at once; the future completes with the response or fails with the call's status as
      // an exception.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCheckoutInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MakeCheckoutFakeResp> makeCheckout(
        MakeCheckoutInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMakeCheckoutMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids must be distinct and must match the case labels in MethodHandlers.invoke; bindService
   * pairs each id with its descriptor.
   */
  private static final int METHODID_GET_CHECKOUT_INFO = 0;
  private static final int METHODID_MAKE_CHECKOUT = 1;

  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation instance that every call for this handler is forwarded to.
     */
    private final CheckoutImplBase serviceImpl;
    /**
     * Picks which service method invoke calls; fixed when bindService creates the handler.
     */
    private final int methodId;

    public MethodHandlers(CheckoutImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService creates each handler with the id whose
      // descriptor has exactly these request and response types.
      switch (methodId) {
        case METHODID_GET_CHECKOUT_INFO:
          serviceImpl.getCheckoutInfo((GetCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<GetCheckoutFakeResp>) responseObserver);
          break;
        case METHODID_MAKE_CHECKOUT:
          serviceImpl.makeCheckout((MakeCheckoutInfoReq) request,
              (io.grpc.stub.StreamObserver<MakeCheckoutFakeResp>) responseObserver);
          break;
        default:
          // Reached only when a handler is built with an id that has no case, such as one added
          // without updating this switch.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming calls, so every id falls to the default case; this overload
      // is only entered if a handler were registered as a streaming method.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Lazily built service descriptor, published through the same volatile and double-checked scheme
   * as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CheckoutGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Building this also forces both method descriptors into existence, so it never holds a
          // null method.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetCheckoutInfoMethod())
              .addMethod(getMakeCheckoutMethod())
              .build();
        }
      }
    }
    return result;
  }
}
