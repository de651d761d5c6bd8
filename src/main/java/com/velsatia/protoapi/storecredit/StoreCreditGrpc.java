/*
 * Defines gRPC client and server bindings for storecredit.StoreCredit, a service with one unary
 * call, getStoreCreditPayedList. The call takes a StoreCreditReq and returns a
 * StoreCreditRefFakeResp through protobuf-lite marshallers. Its method descriptor and service
 * descriptor are built once, on first request, and cached in volatile static fields that the stubs
 * and the server binding read through getters. Clients get an async, blocking or future stub from
 * a Channel. Servers subclass StoreCreditImplBase, override the call and register bindService,
 * whose MethodHandlers forwards incoming calls to that override.
 */
package com.velsatia.protoapi.storecredit;

public final class StoreCreditGrpc {

  private StoreCreditGrpc() {}

  public static final String SERVICE_NAME = "storecredit.StoreCredit";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<StoreCreditReq,
      StoreCreditRefFakeResp> getGetStoreCreditPayedListMethod;

  /**
   * The first null test skips the lock once the descriptor exists, and the repeat test under the
   * class lock stops two racing threads from each building one.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getStoreCreditPayedList",
      requestType = StoreCreditReq.class,
      responseType = StoreCreditRefFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<StoreCreditReq,
      StoreCreditRefFakeResp> getGetStoreCreditPayedListMethod() {
    io.grpc.MethodDescriptor<StoreCreditReq, StoreCreditRefFakeResp> getGetStoreCreditPayedListMethod;
    if ((getGetStoreCreditPayedListMethod = StoreCreditGrpc.getGetStoreCreditPayedListMethod) == null) {
      synchronized (StoreCreditGrpc.class) {
        if ((getGetStoreCreditPayedListMethod = StoreCreditGrpc.getGetStoreCreditPayedListMethod) == null) {
          // The full method name becomes "storecredit.StoreCredit/getStoreCreditPayedList",
          // matching the annotation; the default instances tell each marshaller which message type
          // it parses.
          StoreCreditGrpc.getGetStoreCreditPayedListMethod = getGetStoreCreditPayedListMethod =
              io.grpc.MethodDescriptor.<StoreCreditReq, StoreCreditRefFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getStoreCreditPayedList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  StoreCreditReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  StoreCreditRefFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStoreCreditPayedListMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static StoreCreditStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub build this stub type through its private
    // constructor, with default call options.
    io.grpc.stub.AbstractStub.StubFactory<StoreCreditStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<StoreCreditStub>() {
        @java.lang.Override
        public StoreCreditStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new StoreCreditStub(channel, callOptions);
        }
      };
    return StoreCreditStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static StoreCreditBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern; calls on this stub hold the caller until the response or an error
    // arrives.
    io.grpc.stub.AbstractStub.StubFactory<StoreCreditBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<StoreCreditBlockingStub>() {
        @java.lang.Override
        public StoreCreditBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new StoreCreditBlockingStub(channel, callOptions);
        }
      };
    return StoreCreditBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static StoreCreditFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern; calls on this stub return a ListenableFuture at once.
    io.grpc.stub.AbstractStub.StubFactory<StoreCreditFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<StoreCreditFutureStub>() {
        @java.lang.Override
        public StoreCreditFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new StoreCreditFutureStub(channel, callOptions);
        }
      };
    return StoreCreditFutureStub.newStub(factory, channel);
  }

  /**
   * Until it is overridden, getStoreCreditPayedList answers every request with an UNIMPLEMENTED
   * status, so the service can be bound before the call is written.
   */
  public static abstract class StoreCreditImplBase implements io.grpc.BindableService {

    public void getStoreCreditPayedList(StoreCreditReq request,
        io.grpc.stub.StreamObserver<StoreCreditRefFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetStoreCreditPayedListMethod(), responseObserver);
    }

    /**
     * Pairs the call's descriptor with a unary handler carrying
     * METHODID_GET_STORE_CREDIT_PAYED_LIST. The gRPC builder checks at build time that the added
     * methods match getServiceDescriptor, so a method added to one but not the other fails here.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetStoreCreditPayedListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                StoreCreditReq,
                StoreCreditRefFakeResp>(
                  this, METHODID_GET_STORE_CREDIT_PAYED_LIST)))
          .build();
    }
  }

  public static final class StoreCreditStub extends io.grpc.stub.AbstractAsyncStub<StoreCreditStub> {
    private StoreCreditStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with-methods, such as setting a deadline, to return a copy with the
     * new call options.
     */
    @java.lang.Override
    public StoreCreditStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new StoreCreditStub(channel, callOptions);
    }

    public void getStoreCreditPayedList(StoreCreditReq request,
        io.grpc.stub.StreamObserver<StoreCreditRefFakeResp> responseObserver) {
      // Opens a new ClientCall per request with this stub's call options, and the outcome goes to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStoreCreditPayedListMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class StoreCreditBlockingStub extends io.grpc.stub.AbstractBlockingStub<StoreCreditBlockingStub> {
    private StoreCreditBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public StoreCreditBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new StoreCreditBlockingStub(channel, callOptions);
    }

    /**
     * Holds the caller until the response arrives; a failed call is thrown as a
     * StatusRuntimeException.
     */
    public StoreCreditRefFakeResp getStoreCreditPayedList(StoreCreditReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetStoreCreditPayedListMethod(), getCallOptions(), request);
    }
  }

  public static final class StoreCreditFutureStub extends io.grpc.stub.AbstractFutureStub<StoreCreditFutureStub> {
    private StoreCreditFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public StoreCreditFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new StoreCreditFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<StoreCreditRefFakeResp> getStoreCreditPayedList(
        StoreCreditReq request) {
      // Returns at once; the future completes with the response or fails with the call's status
      // error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStoreCreditPayedListMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only id in use; it must equal the case in MethodHandlers.invoke and the value passed in
   * bindService.
   */
  private static final int METHODID_GET_STORE_CREDIT_PAYED_LIST = 0;

  /**
   * Adapts gRPC's handler interfaces to StoreCreditImplBase; only the unary invoke is reached,
   * since bindService registers it through asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final StoreCreditImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(StoreCreditImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With methodId 0, the request is cast to StoreCreditReq and passed on. The unchecked casts
      // hold because bindService pairs this id with the matching descriptor.
      switch (methodId) {
        case METHODID_GET_STORE_CREDIT_PAYED_LIST:
          serviceImpl.getStoreCreditPayedList((StoreCreditReq) request,
              (io.grpc.stub.StreamObserver<StoreCreditRefFakeResp>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No call of this service streams, so any id ends in the assertion.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds, once, a descriptor naming the service and its single method, using the same
   * double-checked locking as the method getter; the definition built in bindService is checked
   * against it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (StoreCreditGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetStoreCreditPayedListMethod())
              .build();
        }
      }
    }
    return result;
  }
}
