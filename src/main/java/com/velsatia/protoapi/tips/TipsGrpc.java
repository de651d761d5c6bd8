/*
 * Defines the gRPC client and server wiring for one unary call, getTips, which sends a GetTipsReq
 * and gets back a GetTipsFakeResp. Both sides reach the wire through getGetTipsMethod, which
 * builds one shared MethodDescriptor on first use, and getServiceDescriptor wraps that descriptor
 * into the service descriptor. Clients pick one of three stub styles from the static factories.
 * Servers subclass TipsImplBase, whose bindService sends each incoming call through
 * MethodHandlers, keyed by an integer method id, to the overridden getTips.
 */
package com.velsatia.protoapi.tips;

/**
 * Entry point for the tips.Tips service: it holds the shared method and service descriptors
 * plus factories for async, blocking and future client stubs.
 */
public final class TipsGrpc {

  /**
   * Only static members are used, so the class is never instantiated.
   */
  private TipsGrpc() {}

  /**
   * Fully qualified proto service name; together with the method name it forms the path
   * "tips.Tips/getTips" that client and server must agree on.
   */
  public static final String SERVICE_NAME = "tips.Tips";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq,
      com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> getGetTipsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getTips",
      requestType = com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq.class,
      responseType = com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq,
      com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> getGetTipsMethod() {
    // Double-checked lazy init: the volatile field is read once into a local so later calls skip
    // the lock, and the second read inside the lock keeps two racing threads from each building a
    // descriptor.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq, com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> getGetTipsMethod;
    if ((getGetTipsMethod = TipsGrpc.getGetTipsMethod) == null) {
      synchronized (TipsGrpc.class) {
        if ((getGetTipsMethod = TipsGrpc.getGetTipsMethod) == null) {
          // The chained assignment stores the finished descriptor in both the field and the local;
          // the marshallers take the default instances as prototypes for parsing and serializing
          // each message.
          TipsGrpc.getGetTipsMethod = getGetTipsMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq, com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getTips"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call this returns the same instance every time, so stubs, bindService and
    // the service descriptor all share one descriptor.
    return getGetTipsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TipsStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how AbstractStub.newStub reaches the private constructor; it
    // supplies the channel and default call options.
    io.grpc.stub.AbstractStub.StubFactory<TipsStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TipsStub>() {
        @java.lang.Override
        public TipsStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new TipsStub(channel, options);
        }
      };
    return TipsStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TipsBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<TipsBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TipsBlockingStub>() {
        @java.lang.Override
        public TipsBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new TipsBlockingStub(channel, options);
        }
      };
    return TipsBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TipsFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<TipsFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TipsFutureStub>() {
        @java.lang.Override
        public TipsFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new TipsFutureStub(channel, options);
        }
      };
    return TipsFutureStub.newStub(factory, channel);
  }

  public static abstract class TipsImplBase implements io.grpc.BindableService {

    /**
     * Unless overridden, every call ends with an UNIMPLEMENTED status sent to the observer.
     */
    public void getTips(com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTipsMethod(), responseObserver);
    }

    /**
     * Final, so the mapping from descriptor to handler can't be changed; the handler carries
     * METHODID_GET_TIPS, which invoke uses to pick getTips.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetTipsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq,
                com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp>(
                  this, METHODID_GET_TIPS)))
          .build();
    }
  }

  public static final class TipsStub extends io.grpc.stub.AbstractAsyncStub<TipsStub> {
    private TipsStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with-style methods to make a copy holding changed call options on
     * the same channel.
     */
    @java.lang.Override
    public TipsStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TipsStub(channel, callOptions);
    }

    public void getTips(com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> responseObserver) {
      // Returns at once; the response or the error goes to responseObserver later, and a fresh
      // ClientCall is opened for each request.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTipsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TipsBlockingStub extends io.grpc.stub.AbstractBlockingStub<TipsBlockingStub> {
    private TipsBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TipsBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TipsBlockingStub(channel, callOptions);
    }

    public com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp getTips(com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq request) {
      // Blocks the calling thread until the single response arrives; a failed call surfaces as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTipsMethod(), getCallOptions(), request);
    }
  }

  public static final class TipsFutureStub extends io.grpc.stub.AbstractFutureStub<TipsFutureStub> {
    private TipsFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TipsFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TipsFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp> getTips(
        com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq request) {
      // The future completes with the response, or fails with the call's status exception.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTipsMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only method id; the value given in bindService must match the case in invoke.
   */
  private static final int METHODID_GET_TIPS = 0;

  /**
   * Implements all four ServerCalls method shapes so one class can serve any call type; only the
   * unary path has a case here.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final TipsImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(TipsImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary and server-streaming entry point; the casts hold because bindService pairs this id
     * only with the getTips descriptor.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_TIPS:
          // Hands the raw request and observer to the service implementation; the response is
          // written to the observer by that implementation.
          serviceImpl.getTips((com.velsatia.protoapi.tips.TipsOuterClass.GetTipsReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.tips.TipsOuterClass.GetTipsFakeResp>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id that has no case.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No method of this service takes a stream of requests, so every id falls to the default and
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, volatile so the lazy init below publishes it safely across threads.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TipsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Same double-checked pattern as getGetTipsMethod; it adds the shared getTips
          // descriptor, so the service descriptor and bindService describe the same method.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetTipsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
