/*
 * Defines the client and server bindings for a gRPC service named paypal.Paypal with two unary
 * calls, getBindResult and getPaypalInfo. Each call sends one request message and gets one
 * response message, serialized through protobuf-lite marshallers. Method descriptors and the
 * service descriptor are built once, on first use, and cached in volatile static fields, and every
 * stub and the server binding fetch them through their getters. Clients obtain an async, blocking
 * or future stub from a Channel. Servers subclass PaypalImplBase, override the calls and register
 * bindService, whose MethodHandlers routes each incoming call by a small integer id to the
 * matching override.
 */
package com.velsatia.protoapi.paypal;

public final class PaypalGrpc {

  private PaypalGrpc() {}

  public static final String SERVICE_NAME = "paypal.Paypal";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<PaypalOuterClass.GetBindResultReq,
      PaypalOuterClass.GetBindResultFakeResp> getGetBindResultMethod;

  /**
   * Returns the cached descriptor for getBindResult, building it on first use. The local copy
   * means the volatile field is read only once on the fast path, and the second null check inside
   * the class lock keeps racing threads from each building a descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getBindResult",
      requestType = PaypalOuterClass.GetBindResultReq.class,
      responseType = PaypalOuterClass.GetBindResultFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<PaypalOuterClass.GetBindResultReq,
      PaypalOuterClass.GetBindResultFakeResp> getGetBindResultMethod() {
    io.grpc.MethodDescriptor<PaypalOuterClass.GetBindResultReq, PaypalOuterClass.GetBindResultFakeResp> getGetBindResultMethod;
    if ((getGetBindResultMethod = PaypalGrpc.getGetBindResultMethod) == null) {
      synchronized (PaypalGrpc.class) {
        if ((getGetBindResultMethod = PaypalGrpc.getGetBindResultMethod) == null) {
          // The full name comes out as "paypal.Paypal/getBindResult", the same string the
          // annotation states; each marshaller is given the default instance so it knows which
          // message type to parse.
          PaypalGrpc.getGetBindResultMethod = getGetBindResultMethod =
              io.grpc.MethodDescriptor.<PaypalOuterClass.GetBindResultReq, PaypalOuterClass.GetBindResultFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getBindResult"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PaypalOuterClass.GetBindResultReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PaypalOuterClass.GetBindResultFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBindResultMethod;
  }

  /**
   * Cache for the getPaypalInfo descriptor, null until getGetPaypalInfoMethod first runs; volatile
   * so a descriptor written under the lock is seen whole by threads that skip the lock.
   */
  private static volatile io.grpc.MethodDescriptor<PaypalOuterClass.GetPaypalInfoReq,
      PaypalOuterClass.GetPaypalInfoFakeResp> getGetPaypalInfoMethod;

  /**
   * Same once-only lazy build as for getBindResult, giving the full name
   * "paypal.Paypal/getPaypalInfo" with its own request and response marshallers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaypalInfo",
      requestType = PaypalOuterClass.GetPaypalInfoReq.class,
      responseType = PaypalOuterClass.GetPaypalInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<PaypalOuterClass.GetPaypalInfoReq,
      PaypalOuterClass.GetPaypalInfoFakeResp> getGetPaypalInfoMethod() {
    io.grpc.MethodDescriptor<PaypalOuterClass.GetPaypalInfoReq, PaypalOuterClass.GetPaypalInfoFakeResp> getGetPaypalInfoMethod;
    if ((getGetPaypalInfoMethod = PaypalGrpc.getGetPaypalInfoMethod) == null) {
      synchronized (PaypalGrpc.class) {
        if ((getGetPaypalInfoMethod = PaypalGrpc.getGetPaypalInfoMethod) == null) {
          PaypalGrpc.getGetPaypalInfoMethod = getGetPaypalInfoMethod =
              io.grpc.MethodDescriptor.<PaypalOuterClass.GetPaypalInfoReq, PaypalOuterClass.GetPaypalInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPaypalInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PaypalOuterClass.GetPaypalInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PaypalOuterClass.GetPaypalInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaypalInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaypalStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the shared AbstractStub.newStub create this concrete type, whose
    // constructor is private, with default call options.
    io.grpc.stub.AbstractStub.StubFactory<PaypalStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaypalStub>() {
        @java.lang.Override
        public PaypalStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaypalStub(channel, callOptions);
        }
      };
    return PaypalStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PaypalBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing a stub whose calls hold the calling thread until
    // the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<PaypalBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaypalBlockingStub>() {
        @java.lang.Override
        public PaypalBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaypalBlockingStub(channel, callOptions);
        }
      };
    return PaypalBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaypalFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a stub whose calls return a Guava ListenableFuture at once.
    io.grpc.stub.AbstractStub.StubFactory<PaypalFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaypalFutureStub>() {
        @java.lang.Override
        public PaypalFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaypalFutureStub(channel, callOptions);
        }
      };
    return PaypalFutureStub.newStub(factory, channel);
  }

  /**
   * Each call method here answers with an UNIMPLEMENTED status until a subclass overrides it, so a
   * server that overrides only one call still binds and reports the other as unimplemented.
   */
  public static abstract class PaypalImplBase implements io.grpc.BindableService {

    public void getBindResult(PaypalOuterClass.GetBindResultReq request,
        io.grpc.stub.StreamObserver<PaypalOuterClass.GetBindResultFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBindResultMethod(), responseObserver);
    }

    public void getPaypalInfo(PaypalOuterClass.GetPaypalInfoReq request,
        io.grpc.stub.StreamObserver<PaypalOuterClass.GetPaypalInfoFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPaypalInfoMethod(), responseObserver);
    }

    /**
     * Builds the server definition from getServiceDescriptor and attaches one handler per call,
     * each carrying the id that MethodHandlers.invoke switches on. The gRPC builder checks at
     * build time that the added methods match the descriptor's, so a call added in one place but
     * not the other fails here.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPaypalInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PaypalOuterClass.GetPaypalInfoReq,
                PaypalOuterClass.GetPaypalInfoFakeResp>(
                  this, METHODID_GET_PAYPAL_INFO)))
          .addMethod(
            getGetBindResultMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PaypalOuterClass.GetBindResultReq,
                PaypalOuterClass.GetBindResultFakeResp>(
                  this, METHODID_GET_BIND_RESULT)))
          .build();
    }
  }

  /**
   * Calls on this stub return at once and deliver the response or error to the given
   * StreamObserver.
   */
  public static final class PaypalStub extends io.grpc.stub.AbstractAsyncStub<PaypalStub> {
    private PaypalStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with-methods, such as setting a deadline, to make a copy carrying
     * the changed channel or call options.
     */
    @java.lang.Override
    public PaypalStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaypalStub(channel, callOptions);
    }

    public void getBindResult(PaypalOuterClass.GetBindResultReq request,
        io.grpc.stub.StreamObserver<PaypalOuterClass.GetBindResultFakeResp> responseObserver) {
      // Each call opens a fresh ClientCall with this stub's current call options, so options set
      // through a with-method apply only to that stub copy.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBindResultMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPaypalInfo(PaypalOuterClass.GetPaypalInfoReq request,
        io.grpc.stub.StreamObserver<PaypalOuterClass.GetPaypalInfoFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPaypalInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class PaypalBlockingStub extends io.grpc.stub.AbstractBlockingStub<PaypalBlockingStub> {
    private PaypalBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PaypalBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaypalBlockingStub(channel, callOptions);
    }

    /**
     * Holds the caller until the single response arrives; a failed call surfaces as a
     * StatusRuntimeException thrown from here.
     */
    public PaypalOuterClass.GetBindResultFakeResp getBindResult(PaypalOuterClass.GetBindResultReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBindResultMethod(), getCallOptions(), request);
    }

    public PaypalOuterClass.GetPaypalInfoFakeResp getPaypalInfo(PaypalOuterClass.GetPaypalInfoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPaypalInfoMethod(), getCallOptions(), request);
    }
  }

  public static final class PaypalFutureStub extends io.grpc.stub.AbstractFutureStub<PaypalFutureStub> {
    private PaypalFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PaypalFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaypalFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<PaypalOuterClass.GetBindResultFakeResp> getBindResult(
        PaypalOuterClass.GetBindResultReq request) {
      // Nothing waits here; the returned future completes with the response or fails with the
      // call's status error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBindResultMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<PaypalOuterClass.GetPaypalInfoFakeResp> getPaypalInfo(
        PaypalOuterClass.GetPaypalInfoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPaypalInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids tie each registered handler to its dispatch case, so they must be distinct within
   * this class; their values do not follow the order of the methods in the file.
   */
  private static final int METHODID_GET_BIND_RESULT = 1;
  private static final int METHODID_GET_PAYPAL_INFO = 0;

  /**
   * One adapter type serves both calls. It implements all four gRPC handler interfaces, but only
   * the unary invoke is reached, because bindService registers each handler through
   * asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final PaypalImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(PaypalImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, the handler built with METHODID_GET_PAYPAL_INFO (0) casts the request to
      // GetPaypalInfoReq and calls serviceImpl.getPaypalInfo. The unchecked casts hold because
      // bindService pairs each id with its matching descriptor.
      switch (methodId) {
        case METHODID_GET_BIND_RESULT:
          serviceImpl.getBindResult((PaypalOuterClass.GetBindResultReq) request,
              (io.grpc.stub.StreamObserver<PaypalOuterClass.GetBindResultFakeResp>) responseObserver);
          break;
        case METHODID_GET_PAYPAL_INFO:
          serviceImpl.getPaypalInfo((PaypalOuterClass.GetPaypalInfoReq) request,
              (io.grpc.stub.StreamObserver<PaypalOuterClass.GetPaypalInfoFakeResp>) responseObserver);
          break;
        default:
          // Reached only for an id with no case, which the ids passed in bindService never
          // produce.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No call of this service streams, so every id falls through to the assertion.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds, once, the descriptor listing both calls under SERVICE_NAME, using the same
   * double-checked pattern as the method getters. It reads each method descriptor through its
   * getter so the cached instances are shared, and bindService relies on this list matching the
   * handlers it adds.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PaypalGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPaypalInfoMethod())
              .addMethod(getGetBindResultMethod())
              .build();
        }
      }
    }
    return result;
  }
}
