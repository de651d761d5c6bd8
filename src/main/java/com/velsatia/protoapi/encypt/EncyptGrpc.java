/*
 * Defines the client and server plumbing for the gRPC service "encypt.Encypt", whose single unary
 * method getPubkey takes a GetPubKeyReq and returns a GetPubKeyFakeResp. Clients pick one of three
 * stub styles: callback-based async, blocking, or ListenableFuture. Each style opens a call on its
 * channel with the shared method descriptor. Servers subclass EncyptImplBase, and bindService
 * routes incoming calls through MethodHandlers, which dispatches by a numeric method id. The
 * method and service descriptors are built lazily once and then shared across all stubs and
 * servers.
 */
package com.velsatia.protoapi.encypt;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class EncyptGrpc {

  private EncyptGrpc() {}

  /**
   * Used both as the service descriptor name and as the prefix of the full method name
   * "encypt.Encypt/getPubkey". Client and server must agree on this exact string, or calls fail to
   * match.
   */
  public static final String SERVICE_NAME = "encypt.Encypt";

  /**
   * Volatile so that a descriptor published by one thread under the lock is fully visible to
   * threads reading it without the lock.
   */
  private static volatile io.grpc.MethodDescriptor<EncyptOuterClass.GetPubKeyReq,
      EncyptOuterClass.GetPubKeyFakeResp> getGetPubkeyMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPubkey",
      requestType = EncyptOuterClass.GetPubKeyReq.class,
      responseType = EncyptOuterClass.GetPubKeyFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<EncyptOuterClass.GetPubKeyReq,
      EncyptOuterClass.GetPubKeyFakeResp> getGetPubkeyMethod() {
    io.grpc.MethodDescriptor<EncyptOuterClass.GetPubKeyReq, EncyptOuterClass.GetPubKeyFakeResp> getGetPubkeyMethod;
    // Double-checked locking: the common path reads the field once with no lock. The second check
    // inside the lock stops two racing threads from each building a descriptor, so every caller
    // receives the same instance.
    if ((getGetPubkeyMethod = EncyptGrpc.getGetPubkeyMethod) == null) {
      synchronized (EncyptGrpc.class) {
        if ((getGetPubkeyMethod = EncyptGrpc.getGetPubkeyMethod) == null) {
          EncyptGrpc.getGetPubkeyMethod = getGetPubkeyMethod =
              io.grpc.MethodDescriptor.<EncyptOuterClass.GetPubKeyReq, EncyptOuterClass.GetPubKeyFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPubkey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EncyptOuterClass.GetPubKeyReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EncyptOuterClass.GetPubKeyFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPubkeyMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EncyptStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractAsyncStub.newStub create the first stub from the channel with
    // default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<EncyptStub> factory =
        new io.grpc.stub.AbstractStub.StubFactory<EncyptStub>() {
          @Override
          public EncyptStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EncyptStub(channel, callOptions);
          }
        };
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EncyptBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EncyptBlockingStub> factory =
        new io.grpc.stub.AbstractStub.StubFactory<EncyptBlockingStub>() {
          @Override
          public EncyptBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EncyptBlockingStub(channel, callOptions);
          }
        };
    return io.grpc.stub.AbstractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EncyptFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EncyptFutureStub> factory =
        new io.grpc.stub.AbstractStub.StubFactory<EncyptFutureStub>() {
          @Override
          public EncyptFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EncyptFutureStub(channel, callOptions);
          }
        };
    return io.grpc.stub.AbstractFutureStub.newStub(factory, channel);
  }

  public static abstract class EncyptImplBase implements io.grpc.BindableService {

    public void getPubkey(EncyptOuterClass.GetPubKeyReq request,
        io.grpc.stub.StreamObserver<EncyptOuterClass.GetPubKeyFakeResp> responseObserver) {
      // Unless a subclass overrides this, the client receives an UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getGetPubkeyMethod(), responseObserver);
    }

    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Builds from getServiceDescriptor() so the bound service name and method list match what
      // clients use. The handler is tagged METHODID_GET_PUBKEY so MethodHandlers can route the
      // call back to getPubkey.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPubkeyMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                EncyptOuterClass.GetPubKeyReq,
                EncyptOuterClass.GetPubKeyFakeResp>(
                  this, METHODID_GET_PUBKEY)))
          .build();
    }
  }

  public static final class EncyptStub extends io.grpc.stub.AbstractAsyncStub<EncyptStub> {
    private EncyptStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options change, for example through withDeadline. Each
     * change yields a new stub on the same channel, leaving this one untouched.
     */
    @Override
    public EncyptStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EncyptStub(channel, callOptions);
    }

    public void getPubkey(EncyptOuterClass.GetPubKeyReq request,
        io.grpc.stub.StreamObserver<EncyptOuterClass.GetPubKeyFakeResp> responseObserver) {
      // Returns immediately. The result reaches the observer through onNext then onCompleted, or
      // through onError on failure.
      asyncUnaryCall(
          getChannel().newCall(getGetPubkeyMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class EncyptBlockingStub extends io.grpc.stub.AbstractBlockingStub<EncyptBlockingStub> {
    private EncyptBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public EncyptBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EncyptBlockingStub(channel, callOptions);
    }

    public EncyptOuterClass.GetPubKeyFakeResp getPubkey(EncyptOuterClass.GetPubKeyReq request) {
      // Blocks the calling thread until the response arrives. A failed call surfaces as a
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), getGetPubkeyMethod(), getCallOptions(), request);
    }
  }

  public static final class EncyptFutureStub extends io.grpc.stub.AbstractFutureStub<EncyptFutureStub> {
    private EncyptFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public EncyptFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EncyptFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<EncyptOuterClass.GetPubKeyFakeResp> getPubkey(
        EncyptOuterClass.GetPubKeyReq request) {
      // The returned future completes with the response, or fails with the call's status.
      return futureUnaryCall(
          getChannel().newCall(getGetPubkeyMethod(), getCallOptions()), request);
    }
  }

  /**
   * The id handed to MethodHandlers and matched in its switch. Each method needs a distinct id.
   */
  private static final int METHODID_GET_PUBKEY = 0;

  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EncyptImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(EncyptImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only id 0 is known here. Any other id means the handler was built wrongly, so an
      // AssertionError is thrown.
      switch (methodId) {
        case METHODID_GET_PUBKEY:
          serviceImpl.getPubkey((EncyptOuterClass.GetPubKeyReq) request,
              (io.grpc.stub.StreamObserver<EncyptOuterClass.GetPubKeyFakeResp>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this entry point always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method descriptor. The local copy avoids a second
    // volatile read on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EncyptGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPubkeyMethod())
              .build();
        }
      }
    }
    return result;
  }
}
