/*
 * Binds the unary RPC getInvitationLink of the gRPC service feedBack.Comment for both clients and
 * servers. A single MethodDescriptor is built lazily on first use and carries the method's full
 * name and its protobuf-lite marshallers; every stub call, bindService and the ServiceDescriptor
 * reuse that one instance. Clients wrap a Channel in an async, blocking or future stub, and each
 * stub opens a call from the shared descriptor with its own CallOptions. Servers subclass
 * CommentImplBase and override getInvitationLink, and bindService registers a MethodHandlers that
 * dispatches incoming calls by integer method id back to that override.
 */
package com.velsatia.protoapi.comment;

public final class CommentGrpc {

  private CommentGrpc() {}

  /**
   * Forms the first half of the full method name, giving feedBack.Comment/getInvitationLink, and
   * also names the ServiceDescriptor built below.
   */
  public static final String SERVICE_NAME = "feedBack.Comment";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq,
      com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> getGetInvitationLinkMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getInvitationLink",
      requestType = com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq.class,
      responseType = com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq,
      com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> getGetInvitationLinkMethod() {
    // Double-checked locking: the volatile field is read once into a local without locking. Only
    // if it is still null does a thread lock the class and check again, so just one descriptor is
    // ever built and later calls skip the lock.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq, com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> getGetInvitationLinkMethod;
    if ((getGetInvitationLinkMethod = CommentGrpc.getGetInvitationLinkMethod) == null) {
      synchronized (CommentGrpc.class) {
        if ((getGetInvitationLinkMethod = CommentGrpc.getGetInvitationLinkMethod) == null) {
          // Writes the field and the local together. Because the field is volatile, a thread that
          // reads it as non-null sees the fully built descriptor. The default instances serve as
          // the prototypes the marshallers parse into.
          CommentGrpc.getGetInvitationLinkMethod = getGetInvitationLinkMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq, com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getInvitationLink"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetInvitationLinkMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CommentStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the stub with default CallOptions;
    // the blocking and future variants below follow the same pattern.
    io.grpc.stub.AbstractStub.StubFactory<CommentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CommentStub>() {
        @java.lang.Override
        public CommentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CommentStub(channel, options);
        }
      };
    return CommentStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CommentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CommentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CommentBlockingStub>() {
        @java.lang.Override
        public CommentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CommentBlockingStub(channel, options);
        }
      };
    return CommentBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CommentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CommentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CommentFutureStub>() {
        @java.lang.Override
        public CommentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CommentFutureStub(channel, options);
        }
      };
    return CommentFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base: a subclass overrides getInvitationLink and passes the instance to a server,
   * which calls bindService to learn how to route requests.
   */
  public static abstract class CommentImplBase implements io.grpc.BindableService {

    public void getInvitationLink(com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> responseObserver) {
      // Unless this is overridden, the call is closed with an UNIMPLEMENTED status, so a server
      // that skips the override still answers instead of leaving the call open.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetInvitationLinkMethod(), responseObserver);
    }

    /**
     * Final, so the routing stays tied to the descriptors: it pairs the shared method descriptor
     * with a MethodHandlers carrying METHODID_GET_INVITATION_LINK, under the same
     * ServiceDescriptor that getServiceDescriptor returns.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetInvitationLinkMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq,
                com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp>(
                  this, METHODID_GET_INVITATION_LINK)))
          .build();
    }
  }

  public static final class CommentStub extends io.grpc.stub.AbstractAsyncStub<CommentStub> {
    private CommentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when options change, for example through withDeadlineAfter. Each
     * derived stub is therefore a new instance, and the original keeps its own options.
     */
    @java.lang.Override
    public CommentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CommentStub(channel, callOptions);
    }

    public void getInvitationLink(com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> responseObserver) {
      // Returns at once; the response arrives later through responseObserver, as onNext followed
      // by onCompleted, or as onError if the call fails.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetInvitationLinkMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class CommentBlockingStub extends io.grpc.stub.AbstractBlockingStub<CommentBlockingStub> {
    private CommentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CommentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CommentBlockingStub(channel, callOptions);
    }

    public com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp getInvitationLink(com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq request) {
      // Waits on the calling thread for the single response; a failed call surfaces as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetInvitationLinkMethod(), getCallOptions(), request);
    }
  }

  public static final class CommentFutureStub extends io.grpc.stub.AbstractFutureStub<CommentFutureStub> {
    private CommentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CommentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CommentFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp> getInvitationLink(
        com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq request) {
      // The returned future completes with the response or fails with the call's status error, and
      // cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetInvitationLinkMethod(), getCallOptions()), request);
    }
  }

  /**
   * Index that MethodHandlers uses to pick the service method; each method of the service needs
   * its own distinct value.
   */
  private static final int METHODID_GET_INVITATION_LINK = 0;

  /**
   * Implements all four server handler shapes so one class can adapt any method; for this service
   * only the unary invoke is ever reached.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final CommentImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(CommentImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, but they match because bindService pairs this id only with the
      // getInvitationLink descriptor; any other id throws AssertionError.
      switch (methodId) {
        case METHODID_GET_INVITATION_LINK:
          serviceImpl.getInvitationLink((com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.comment.CommentOuterClass.GetInvitationLinkFakeResp>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point; the service has no streaming methods, so every id falls through to
     * the AssertionError.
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

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Uses the same double-checked locking as the method descriptor, and adds that shared method
    // descriptor so servers see one consistent method list.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CommentGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetInvitationLinkMethod())
              .build();
        }
      }
    }
    return result;
  }
}
