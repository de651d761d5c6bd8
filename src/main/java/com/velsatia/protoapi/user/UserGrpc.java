/*
 * Defines the client stubs and server base for a gRPC service named "user.User" with two unary
 * methods, getVerifiedPhoneList and saveVerifiedPhone, whose messages are serialized with
 * protobuf-lite marshallers. Each method descriptor, and the service descriptor built from them,
 * is created lazily and cached in a volatile static field, using double-checked locking on
 * UserGrpc.class. On the server, a subclass of UserImplBase overrides the two methods, and
 * bindService routes each incoming call through MethodHandlers by an integer id. On the client,
 * the async, blocking and future stubs each start a call on their channel with the cached
 * descriptor and their call options.
 */
package com.velsatia.protoapi.user;

public final class UserGrpc {

  /**
   * Only static members are used, so the class cannot be instantiated.
   */
  private UserGrpc() {}

  /**
   * The service name is the prefix of every full method name, so the list method is addressed as
   * "user.User/getVerifiedPhoneList"; a client and server must agree on it, or calls will not
   * match.
   */
  public static final String SERVICE_NAME = "user.User";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.user.GetVerifiedPhoneReq,
      com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> getGetVerifiedPhoneListMethod;

  /**
   * Returns the shared descriptor for getVerifiedPhoneList; the stubs, bindService and
   * getServiceDescriptor all use this one instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVerifiedPhoneList",
      requestType = com.velsatia.protoapi.user.GetVerifiedPhoneReq.class,
      responseType = com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.user.GetVerifiedPhoneReq,
      com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> getGetVerifiedPhoneListMethod() {
    // A local copy lets the fast path read the volatile field only once.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.user.GetVerifiedPhoneReq, com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> getGetVerifiedPhoneListMethod;
    if ((getGetVerifiedPhoneListMethod = UserGrpc.getGetVerifiedPhoneListMethod) == null) {
      // The lock is taken only while the field is still null, so once the descriptor exists, later
      // calls skip synchronization.
      synchronized (UserGrpc.class) {
        // The check is repeated under the lock so that two threads racing past the first check
        // build the descriptor only once.
        if ((getGetVerifiedPhoneListMethod = UserGrpc.getGetVerifiedPhoneListMethod) == null) {
          // The descriptor is fully built before it is assigned to the volatile field, so other
          // threads never see a partial one; the marshallers use each message's default instance
          // to parse incoming bytes.
          UserGrpc.getGetVerifiedPhoneListMethod = getGetVerifiedPhoneListMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.user.GetVerifiedPhoneReq, com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVerifiedPhoneList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.user.GetVerifiedPhoneReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy rather than reading the volatile field again.
    return getGetVerifiedPhoneListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.user.SaveVerifiedPhoneReq,
      com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> getSaveVerifiedPhoneMethod;

  /**
   * Same lazy, locked construction as the list descriptor, but for saveVerifiedPhone with its own
   * request and response types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "saveVerifiedPhone",
      requestType = com.velsatia.protoapi.user.SaveVerifiedPhoneReq.class,
      responseType = com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.user.SaveVerifiedPhoneReq,
      com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> getSaveVerifiedPhoneMethod() {
    io.grpc.MethodDescriptor<com.velsatia.protoapi.user.SaveVerifiedPhoneReq, com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> getSaveVerifiedPhoneMethod;
    if ((getSaveVerifiedPhoneMethod = UserGrpc.getSaveVerifiedPhoneMethod) == null) {
      synchronized (UserGrpc.class) {
        if ((getSaveVerifiedPhoneMethod = UserGrpc.getSaveVerifiedPhoneMethod) == null) {
          UserGrpc.getSaveVerifiedPhoneMethod = getSaveVerifiedPhoneMethod =
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.user.SaveVerifiedPhoneReq, com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "saveVerifiedPhone"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.user.SaveVerifiedPhoneReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSaveVerifiedPhoneMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserStub newStub(io.grpc.Channel channel) {
    // The anonymous factory gives AbstractStub.newStub a way to call the private constructor; the
    // same pattern is used by the two stub factories below.
    io.grpc.stub.AbstractStub.StubFactory<UserStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserStub>() {
        @Override
        public UserStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserStub(channel, callOptions);
        }
      };
    return UserStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static UserBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserBlockingStub>() {
        @Override
        public UserBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserBlockingStub(channel, callOptions);
        }
      };
    return UserBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserFutureStub>() {
        @Override
        public UserFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserFutureStub(channel, callOptions);
        }
      };
    return UserFutureStub.newStub(factory, channel);
  }

  /**
   * Each default method ignores the request and answers with an UNIMPLEMENTED status, so a
   * subclass only needs to override the calls it serves.
   */
  public static abstract class UserImplBase implements io.grpc.BindableService {

    public void getVerifiedPhoneList(com.velsatia.protoapi.user.GetVerifiedPhoneReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVerifiedPhoneListMethod(), responseObserver);
    }

    public void saveVerifiedPhone(com.velsatia.protoapi.user.SaveVerifiedPhoneReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSaveVerifiedPhoneMethod(), responseObserver);
    }

    /**
     * bindService is final so that every method is registered exactly as listed here; each
     * handler's id must match a case in MethodHandlers.invoke, or calls reach the AssertionError.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetVerifiedPhoneListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.user.GetVerifiedPhoneReq,
                com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp>(
                  this, METHODID_GET_VERIFIED_PHONE_LIST)))
          .addMethod(
            getSaveVerifiedPhoneMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.user.SaveVerifiedPhoneReq,
                com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp>(
                  this, METHODID_SAVE_VERIFIED_PHONE)))
          .build();
    }
  }

  /**
   * Async stub: each call returns immediately, and the response or error is delivered to the
   * supplied StreamObserver.
   */
  public static final class UserStub extends io.grpc.stub.AbstractAsyncStub<UserStub> {
    private UserStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * build is used by AbstractStub's with… methods to return a copy that carries changed call
     * options on the same channel.
     */
    @java.lang.Override
    public UserStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserStub(channel, callOptions);
    }

    public void getVerifiedPhoneList(com.velsatia.protoapi.user.GetVerifiedPhoneReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVerifiedPhoneListMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveVerifiedPhone(com.velsatia.protoapi.user.SaveVerifiedPhoneReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSaveVerifiedPhoneMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each call waits on the calling thread until the server responds, and a failed
   * call surfaces as a StatusRuntimeException.
   */
  public static final class UserBlockingStub extends io.grpc.stub.AbstractBlockingStub<UserBlockingStub> {
    private UserBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserBlockingStub(channel, callOptions);
    }

    /**
     * ClientCalls.blockingUnaryCall takes the channel and descriptor separately and creates the
     * call itself.
     */
    public com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp getVerifiedPhoneList(com.velsatia.protoapi.user.GetVerifiedPhoneReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVerifiedPhoneListMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp saveVerifiedPhone(com.velsatia.protoapi.user.SaveVerifiedPhoneReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSaveVerifiedPhoneMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each call returns a ListenableFuture that completes with the response or fails
   * with the call's error status.
   */
  public static final class UserFutureStub extends io.grpc.stub.AbstractFutureStub<UserFutureStub> {
    private UserFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp> getVerifiedPhoneList(
        com.velsatia.protoapi.user.GetVerifiedPhoneReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVerifiedPhoneListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp> saveVerifiedPhone(
        com.velsatia.protoapi.user.SaveVerifiedPhoneReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSaveVerifiedPhoneMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke; they must stay distinct,
   * and each must have a case there.
   */
  private static final int METHODID_GET_VERIFIED_PHONE_LIST = 0;
  private static final int METHODID_SAVE_VERIFIED_PHONE = 1;

  /**
   * One handler class implements all four server call shapes, but only the unary invoke has
   * working cases, because both service methods are unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final UserImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(UserImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the matching request and
     * response types; for example, id 1 is registered only with SaveVerifiedPhoneReq and
     * SaveVerifiedPhoneFakeResp.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_VERIFIED_PHONE_LIST:
          serviceImpl.getVerifiedPhoneList((com.velsatia.protoapi.user.GetVerifiedPhoneReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.GetVerifiedPhoneListFakeResp>) responseObserver);
          break;
        case METHODID_SAVE_VERIFIED_PHONE:
          serviceImpl.saveVerifiedPhone((com.velsatia.protoapi.user.SaveVerifiedPhoneReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp>) responseObserver);
          break;
        default:
          // An id with no case can only arise from a handler built with a wrong id.
          throw new AssertionError();
      }
    }

    /**
     * The streaming form of invoke has no cases, since the service defines no streaming methods,
     * so any call to it throws.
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

  /**
   * Builds the service descriptor from both method descriptors once, and caches it with the same
   * double-checked locking.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calling the descriptor getters while holding this lock is fine, because they synchronize
      // on the same class and Java monitors are reentrant.
      synchronized (UserGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetVerifiedPhoneListMethod())
              .addMethod(getSaveVerifiedPhoneMethod())
              .build();
        }
      }
    }
    // Returns the local copy, so the volatile field is read at most twice per call.
    return result;
  }
}
