/*
 * Describes a gRPC service named "payment.Payment" with five unary methods, and wires it up for
 * both clients and servers. Each method's MethodDescriptor is built lazily and cached; it pairs
 * the full method name with protobuf-lite marshallers for the request and response types. Three
 * client stubs (async callback, blocking, ListenableFuture) hand those descriptors to a Channel.
 * On the server side, a subclass of PaymentImplBase is bound through bindService, which wraps each
 * descriptor in a MethodHandlers object that routes by an integer id back to the overridden
 * method. All cached descriptors are shared static state, published under the PaymentGrpc class
 * lock.
 */
package com.velsatia.protoapi.payment;

public final class PaymentGrpc {

  /**
   * The private constructor stops instantiation, so the class serves only as a holder for static
   * accessors, id constants and nested types.
   */
  private PaymentGrpc() {}

  /**
   * Prefixes every full method name, giving for example "payment.Payment/getPayName", and also
   * names the ServiceDescriptor. Client and server must agree on this exact string, or incoming
   * calls find no registered method.
   */
  public static final String SERVICE_NAME = "payment.Payment";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq,
      com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod;

  /**
   * The annotation repeats the name, types and unary kind that the builder below sets at runtime,
   * so a rename or type change must update both places.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPayName",
      requestType = com.velsatia.protoapi.payment.GetPayNameReq.class,
      responseType = com.velsatia.protoapi.payment.GetPayNameFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq,
      com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read
    // and the value returned is the same one that was checked.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPayNameReq, com.velsatia.protoapi.payment.GetPayNameFakeResp> getGetPayNameMethod;
    // Double-checked locking. The unsynchronized check lets every call after the first return
    // without taking the lock. The second check, inside the lock, stops two threads that both saw
    // null from each building a different descriptor. The field must stay volatile so that no
    // thread sees a partly built descriptor.
    if ((getGetPayNameMethod = PaymentGrpc.getGetPayNameMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getGetPayNameMethod = PaymentGrpc.getGetPayNameMethod) == null) {
          // Writes the field and the local in one expression, so the instance returned below is
          // exactly the one published to other threads. Each marshaller is derived from the
          // message type's default instance, and the descriptor is flagged so calls may be sampled
          // for local tracing.
          PaymentGrpc.getGetPayNameMethod = getGetPayNameMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.GetPayNameReq, com.velsatia.protoapi.payment.GetPayNameFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPayName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPayNameReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPayNameFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call this returns the cached descriptor, so all stubs and the server binding
    // share one instance per method.
    return getGetPayNameMethod;
  }

  /**
   * Lazily filled cache for the getCodConfig descriptor; it is null until the accessor below first
   * runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetCodConfigReq,
      com.velsatia.protoapi.payment.GetCodConfigFakeResp> getGetCodConfigMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getCodConfig",
      requestType = com.velsatia.protoapi.payment.GetCodConfigReq.class,
      responseType = com.velsatia.protoapi.payment.GetCodConfigFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetCodConfigReq,
      com.velsatia.protoapi.payment.GetCodConfigFakeResp> getGetCodConfigMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetCodConfigReq, com.velsatia.protoapi.payment.GetCodConfigFakeResp> getGetCodConfigMethod;
    // Uses the same two-check pattern under the class lock as the getPayName accessor; only the
    // name and message types differ.
    if ((getGetCodConfigMethod = PaymentGrpc.getGetCodConfigMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getGetCodConfigMethod = PaymentGrpc.getGetCodConfigMethod) == null) {
          PaymentGrpc.getGetCodConfigMethod = getGetCodConfigMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.GetCodConfigReq, com.velsatia.protoapi.payment.GetCodConfigFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getCodConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetCodConfigReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetCodConfigFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller after the first receives this same cached instance.
    return getGetCodConfigMethod;
  }

  /**
   * Lazily filled cache for the closePayment descriptor, published through the volatile write
   * below.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.ClosePaymentReq,
      com.velsatia.protoapi.payment.ClosePaymentFakeResp> getClosePaymentMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "closePayment",
      requestType = com.velsatia.protoapi.payment.ClosePaymentReq.class,
      responseType = com.velsatia.protoapi.payment.ClosePaymentFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.ClosePaymentReq,
      com.velsatia.protoapi.payment.ClosePaymentFakeResp> getClosePaymentMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.ClosePaymentReq, com.velsatia.protoapi.payment.ClosePaymentFakeResp> getClosePaymentMethod;
    if ((getClosePaymentMethod = PaymentGrpc.getClosePaymentMethod) == null) {
      synchronized (PaymentGrpc.class) {
        // The re-check under the lock stops a second thread from replacing a descriptor that
        // another thread has just published.
        if ((getClosePaymentMethod = PaymentGrpc.getClosePaymentMethod) == null) {
          PaymentGrpc.getClosePaymentMethod = getClosePaymentMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.ClosePaymentReq, com.velsatia.protoapi.payment.ClosePaymentFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "closePayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.ClosePaymentReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.ClosePaymentFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getClosePaymentMethod;
  }

  /**
   * Lazily filled cache for the getPaymentHistory descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentHistoryReq,
      com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> getGetPaymentHistoryMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaymentHistory",
      requestType = com.velsatia.protoapi.payment.GetPaymentHistoryReq.class,
      responseType = com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentHistoryReq,
      com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> getGetPaymentHistoryMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentHistoryReq, com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> getGetPaymentHistoryMethod;
    if ((getGetPaymentHistoryMethod = PaymentGrpc.getGetPaymentHistoryMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getGetPaymentHistoryMethod = PaymentGrpc.getGetPaymentHistoryMethod) == null) {
          // The request and response marshallers must match the message classes named in the
          // annotation above, or bytes on the wire would be parsed as the wrong type.
          PaymentGrpc.getGetPaymentHistoryMethod = getGetPaymentHistoryMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.GetPaymentHistoryReq, com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPaymentHistory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPaymentHistoryReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaymentHistoryMethod;
  }

  /**
   * Lazily filled cache for the getPaymentLogo descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentLogoReq,
      com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> getGetPaymentLogoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPaymentLogo",
      requestType = com.velsatia.protoapi.payment.GetPaymentLogoReq.class,
      responseType = com.velsatia.protoapi.payment.GetPaymentLogoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentLogoReq,
      com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> getGetPaymentLogoMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.payment.GetPaymentLogoReq, com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> getGetPaymentLogoMethod;
    if ((getGetPaymentLogoMethod = PaymentGrpc.getGetPaymentLogoMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getGetPaymentLogoMethod = PaymentGrpc.getGetPaymentLogoMethod) == null) {
          // The method name passed to generateFullMethodName must equal the one in the annotation;
          // the result is "payment.Payment/getPaymentLogo".
          PaymentGrpc.getGetPaymentLogoMethod = getGetPaymentLogoMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.payment.GetPaymentLogoReq, com.velsatia.protoapi.payment.GetPaymentLogoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPaymentLogo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPaymentLogoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.payment.GetPaymentLogoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaymentLogoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaymentStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how the library constructs the stub. The stub's build method later
    // makes copies whenever options such as a deadline are changed, so both paths produce the same
    // type.
    io.grpc.stub.AbstractStub.StubFactory<PaymentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentStub>() {
        @java.lang.Override
        public PaymentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentStub(channel, callOptions);
        }
      };
    // Hands the factory and channel to the async-stub helper, which builds the stub with its own
    // starting call options rather than ones supplied here.
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PaymentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but it yields the blocking stub type.
    io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub>() {
        @java.lang.Override
        public PaymentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentBlockingStub(channel, callOptions);
        }
      };
    // The blocking-stub helper creates the stub with its starting call options.
    return io.grpc.stub.AbstractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaymentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, yielding the future stub type.
    io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub>() {
        @java.lang.Override
        public PaymentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentFutureStub(channel, callOptions);
        }
      };
    // The future-stub helper creates the stub with its starting call options.
    return io.grpc.stub.AbstractFutureStub.newStub(factory, channel);
  }

  /**
   * Server base class. Each RPC method by default answers with status UNIMPLEMENTED, so a service
   * overrides only the methods it supports and then registers the instance with a server, which
   * calls bindService.
   */
  public static abstract class PaymentImplBase implements io.grpc.BindableService {

    public void getPayName(com.velsatia.protoapi.payment.GetPayNameReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp> responseObserver) {
      // Closes the call with status UNIMPLEMENTED for this method's name, so a client of a method
      // that is not overridden gets an error reply instead of waiting with no answer.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPayNameMethod(), responseObserver);
    }

    /**
     * An override must finish the call by invoking onNext and then onCompleted, or onError, on
     * responseObserver; the same holds for every method of this class.
     */
    public void getCodConfig(com.velsatia.protoapi.payment.GetCodConfigReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetCodConfigFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCodConfigMethod(), responseObserver);
    }

    public void closePayment(com.velsatia.protoapi.payment.ClosePaymentReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.ClosePaymentFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getClosePaymentMethod(), responseObserver);
    }

    public void getPaymentHistory(com.velsatia.protoapi.payment.GetPaymentHistoryReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPaymentHistoryMethod(), responseObserver);
    }

    public void getPaymentLogo(com.velsatia.protoapi.payment.GetPaymentLogoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPaymentLogoMethod(), responseObserver);
    }

    /**
     * Marked final so subclasses cannot change the routing. Each method id passed to
     * MethodHandlers must match the case for the same method in MethodHandlers.invoke, and the
     * descriptors added here must be the ones listed in getServiceDescriptor.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // asyncUnaryCall adapts each handler so the server reads exactly one request and then passes
      // it, with a response observer, to MethodHandlers.invoke.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPayNameMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.payment.GetPayNameReq,
                com.velsatia.protoapi.payment.GetPayNameFakeResp>(
                  this, METHODID_GET_PAY_NAME)))
          .addMethod(
            getGetCodConfigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.payment.GetCodConfigReq,
                com.velsatia.protoapi.payment.GetCodConfigFakeResp>(
                  this, METHODID_GET_COD_CONFIG)))
          .addMethod(
            getClosePaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.payment.ClosePaymentReq,
                com.velsatia.protoapi.payment.ClosePaymentFakeResp>(
                  this, METHODID_CLOSE_PAYMENT)))
          .addMethod(
            getGetPaymentHistoryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.payment.GetPaymentHistoryReq,
                com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp>(
                  this, METHODID_GET_PAYMENT_HISTORY)))
          .addMethod(
            getGetPaymentLogoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.payment.GetPaymentLogoReq,
                com.velsatia.protoapi.payment.GetPaymentLogoFakeResp>(
                  this, METHODID_GET_PAYMENT_LOGO)))
          .build();
    }
  }

  /**
   * Async stub: each method starts the call and returns at once. The response, completion or error
   * is then delivered to the given StreamObserver.
   */
  public static final class PaymentStub extends io.grpc.stub.AbstractAsyncStub<PaymentStub> {
    private PaymentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library whenever a copy with different channel or call options is needed, such
     * as after a deadline is set; it must return this same stub type.
     */
    @java.lang.Override
    public PaymentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentStub(channel, callOptions);
    }

    public void getPayName(com.velsatia.protoapi.payment.GetPayNameReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp> responseObserver) {
      // Each invocation creates a new ClientCall from the channel, using the call options this
      // stub instance holds at that moment.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPayNameMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern as getPayName, keyed by the getCodConfig descriptor.
     */
    public void getCodConfig(com.velsatia.protoapi.payment.GetCodConfigReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetCodConfigFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCodConfigMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts a closePayment call; its outcome is reported only through responseObserver.
     */
    public void closePayment(com.velsatia.protoapi.payment.ClosePaymentReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.ClosePaymentFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getClosePaymentMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts a getPaymentHistory call with the stub's current call options.
     */
    public void getPaymentHistory(com.velsatia.protoapi.payment.GetPaymentHistoryReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPaymentHistoryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts a getPaymentLogo call; the single response arrives through onNext before onCompleted.
     */
    public void getPaymentLogo(com.velsatia.protoapi.payment.GetPaymentLogoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPaymentLogoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits on the calling thread until the single response arrives, and
   * a non-OK status is thrown as a StatusRuntimeException.
   */
  public static final class PaymentBlockingStub extends io.grpc.stub.AbstractBlockingStub<PaymentBlockingStub> {
    private PaymentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the library to produce copies with changed options; it keeps the blocking type.
     */
    @java.lang.Override
    public PaymentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentBlockingStub(channel, callOptions);
    }

    public com.velsatia.protoapi.payment.GetPayNameFakeResp getPayName(com.velsatia.protoapi.payment.GetPayNameReq request) {
      // If the call options carry no deadline, this call can wait for as long as the server takes
      // to answer.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPayNameMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the getCodConfig response and returns it directly.
     */
    public com.velsatia.protoapi.payment.GetCodConfigFakeResp getCodConfig(com.velsatia.protoapi.payment.GetCodConfigReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCodConfigMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the closePayment response; failures surface as exceptions rather than through a
     * return value.
     */
    public com.velsatia.protoapi.payment.ClosePaymentFakeResp closePayment(com.velsatia.protoapi.payment.ClosePaymentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getClosePaymentMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the getPaymentHistory response on the calling thread.
     */
    public com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp getPaymentHistory(com.velsatia.protoapi.payment.GetPaymentHistoryReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPaymentHistoryMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the getPaymentLogo response on the calling thread.
     */
    public com.velsatia.protoapi.payment.GetPaymentLogoFakeResp getPaymentLogo(com.velsatia.protoapi.payment.GetPaymentLogoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPaymentLogoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns a ListenableFuture that completes with the response or fails
   * with the call's status.
   */
  public static final class PaymentFutureStub extends io.grpc.stub.AbstractFutureStub<PaymentFutureStub> {
    private PaymentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the library to produce copies with changed options; it keeps the future type.
     */
    @java.lang.Override
    public PaymentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.GetPayNameFakeResp> getPayName(
        com.velsatia.protoapi.payment.GetPayNameReq request) {
      // Cancelling the returned future also cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPayNameMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.GetCodConfigFakeResp> getCodConfig(
        com.velsatia.protoapi.payment.GetCodConfigReq request) {
      // Returns as soon as the getCodConfig call has started; the result is read from the future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCodConfigMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.ClosePaymentFakeResp> closePayment(
        com.velsatia.protoapi.payment.ClosePaymentReq request) {
      // Returns as soon as the closePayment call has started; the result is read from the future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getClosePaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp> getPaymentHistory(
        com.velsatia.protoapi.payment.GetPaymentHistoryReq request) {
      // Returns as soon as the getPaymentHistory call has started; the result is read from the
      // future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPaymentHistoryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.payment.GetPaymentLogoFakeResp> getPaymentLogo(
        com.velsatia.protoapi.payment.GetPaymentLogoReq request) {
      // Returns as soon as the getPaymentLogo call has started; the result is read from the
      // future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPaymentLogoMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids connect bindService to the switch in MethodHandlers.invoke. Each must be distinct
   * and must match the id passed for the same method; for example, id 2 is paired with the
   * closePayment descriptor and routes to closePayment.
   */
  private static final int METHODID_GET_PAY_NAME = 0;
  private static final int METHODID_GET_COD_CONFIG = 1;
  private static final int METHODID_CLOSE_PAYMENT = 2;
  private static final int METHODID_GET_PAYMENT_HISTORY = 3;
  private static final int METHODID_GET_PAYMENT_LOGO = 4;

  /**
   * One instance per bound method, holding the service implementation and the method's id. It
   * implements all four handler interfaces so a single class can serve any call kind, though this
   * service binds only unary calls.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that bindService was called on; every dispatched call goes to its
     * methods.
     */
    private final PaymentImplBase serviceImpl;
    /**
     * Selects which case of the unary invoke runs; its value is one of the five METHODID
     * constants.
     */
    private final int methodId;

    /**
     * The constructor is public and does not check methodId, so an id outside 0 to 4 is only
     * detected when a call arrives.
     */
    public MethodHandlers(PaymentImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, but they hold because bindService always pairs an id with the
      // descriptor of the matching types. For example, id 4 is registered with the getPaymentLogo
      // descriptor, so the request here is a GetPaymentLogoReq.
      switch (methodId) {
        // Id 0 hands the request and observer to the implementation's getPayName.
        case METHODID_GET_PAY_NAME:
          serviceImpl.getPayName((com.velsatia.protoapi.payment.GetPayNameReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPayNameFakeResp>) responseObserver);
          break;
        // Id 1 goes to getCodConfig.
        case METHODID_GET_COD_CONFIG:
          serviceImpl.getCodConfig((com.velsatia.protoapi.payment.GetCodConfigReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetCodConfigFakeResp>) responseObserver);
          break;
        // Id 2 goes to closePayment.
        case METHODID_CLOSE_PAYMENT:
          serviceImpl.closePayment((com.velsatia.protoapi.payment.ClosePaymentReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.ClosePaymentFakeResp>) responseObserver);
          break;
        // Id 3 goes to getPaymentHistory.
        case METHODID_GET_PAYMENT_HISTORY:
          serviceImpl.getPaymentHistory((com.velsatia.protoapi.payment.GetPaymentHistoryReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentHistoryFakeResp>) responseObserver);
          break;
        // Id 4 goes to getPaymentLogo.
        case METHODID_GET_PAYMENT_LOGO:
          serviceImpl.getPaymentLogo((com.velsatia.protoapi.payment.GetPaymentLogoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.payment.GetPaymentLogoFakeResp>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 4, which can come only from constructing
          // MethodHandlers directly with such a value.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This overload serves client-streaming and bidirectional calls. The service declares no
      // such methods, so every id reaches the default case and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, published by the same double-checked locking and the same class
   * lock as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into a local keeps the check and the return consistent even if
    // another thread sets the field in between.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PaymentGrpc.class) {
        result = serviceDescriptor;
        // The method accessors called below also lock PaymentGrpc.class. Java monitors are
        // reentrant, so acquiring the lock again inside this block cannot deadlock.
        if (result == null) {
          // Lists all five methods in the order of their ids, and bindService must supply handlers
          // for this same set.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPayNameMethod())
              .addMethod(getGetCodConfigMethod())
              .addMethod(getClosePaymentMethod())
              .addMethod(getGetPaymentHistoryMethod())
              .addMethod(getGetPaymentLogoMethod())
              .build();
        }
      }
    }
    // Every call after the first returns the cached descriptor without taking the lock.
    return result;
  }
}
