/*
 * Binds the gRPC service "vip.Vip" and its five unary calls on both the client and the server
 * side. Each call's MethodDescriptor is built on first use and cached in a volatile static field
 * under double-checked locking, with protobuf-lite marshallers made from the message default
 * instances. The async, blocking and future client stubs open calls on a Channel through those
 * descriptors. On the server, VipImplBase.bindService pairs each descriptor with a MethodHandlers
 * object whose integer id selects, in a switch, the overridable method to run.
 * getServiceDescriptor collects all five descriptors under the same lock.
 */
package com.velsatia.protoapi.vip;

public final class VipGrpc {

  /**
   * The private constructor means the class only holds static members and nested types and is
   * never instantiated.
   */
  private VipGrpc() {}

  /**
   * Used by the RpcMethod annotations and by getServiceDescriptor, while the descriptor builders
   * pass the literal "vip.Vip" on their own, so a rename must change both places for the names to
   * stay equal.
   */
  public static final String SERVICE_NAME = "vip.Vip";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod;

  /**
   * The annotation repeats the full name, types and kind that the method body builds at runtime,
   * so the two must be changed together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVipInfo",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod() {
    // A local copy means the volatile field is read once on the fast path instead of twice.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getGetVipInfoMethod;
    // First check without the lock: once the descriptor exists, callers return it without
    // synchronizing.
    if ((getGetVipInfoMethod = VipGrpc.getGetVipInfoMethod) == null) {
      // The lock is the class object, the same one every other descriptor getter and
      // getServiceDescriptor use, so only one descriptor is being built at any moment.
      synchronized (VipGrpc.class) {
        // Second check under the lock, so a thread that waited while another built the descriptor
        // reuses that instance instead of making a second one.
        if ((getGetVipInfoMethod = VipGrpc.getGetVipInfoMethod) == null) {
          // The descriptor is fully built before it is written to the volatile field, so a thread
          // that reads a non-null value sees a complete object. The full name comes out as
          // "vip.Vip/getVipInfo", the service and method joined by a slash.
          VipGrpc.getGetVipInfoMethod = getGetVipInfoMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "vip.Vip", "getVipInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached descriptor, which is the same instance on every call after the first.
    return getGetVipInfoMethod;
  }

  /**
   * Cached descriptor for getAvailableVipRule. It stays null until its getter runs once and never
   * changes after that.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> getGetAvailableVipRuleMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getAvailableVipRule",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> getGetAvailableVipRuleMethod() {
    // Same double-checked pattern as getGetVipInfoMethod, with GetAvailableVipRuleReq as the
    // request and GetVipRuleFakeResp as the response.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> getGetAvailableVipRuleMethod;
    if ((getGetAvailableVipRuleMethod = VipGrpc.getGetAvailableVipRuleMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getGetAvailableVipRuleMethod = VipGrpc.getGetAvailableVipRuleMethod) == null) {
          // The full name built here is "vip.Vip/getAvailableVipRule", which must match the
          // fullMethodName in the annotation above.
          VipGrpc.getGetAvailableVipRuleMethod = getGetAvailableVipRuleMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "vip.Vip", "getAvailableVipRule"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAvailableVipRuleMethod;
  }

  /**
   * Cached descriptor for getVipRecord, written at most once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> getGetVipRecordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVipRecord",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> getGetVipRecordMethod() {
    // Same lazy pattern: an unlocked read, then a locked re-check before anything is built.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> getGetVipRecordMethod;
    if ((getGetVipRecordMethod = VipGrpc.getGetVipRecordMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getGetVipRecordMethod = VipGrpc.getGetVipRecordMethod) == null) {
          // Marshallers come from the GetVipRecordReq and GetVipRecordFakeResp default instances,
          // which the library uses to parse incoming bytes into those message types.
          VipGrpc.getGetVipRecordMethod = getGetVipRecordMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq, com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "vip.Vip", "getVipRecord"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetVipRecordMethod;
  }

  /**
   * Cached descriptor for getManageVipAmountInfo. The request type is GetManageVipAmountReq,
   * without "Info", unlike the method and response names.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getManageVipAmountInfo",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
      com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod() {
    // Same lazy double-checked construction as the other descriptor getters.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq, com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getGetManageVipAmountInfoMethod;
    if ((getGetManageVipAmountInfoMethod = VipGrpc.getGetManageVipAmountInfoMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getGetManageVipAmountInfoMethod = VipGrpc.getGetManageVipAmountInfoMethod) == null) {
          // Builds the descriptor for "vip.Vip/getManageVipAmountInfo" as a UNARY call with local
          // tracing sampling turned on.
          VipGrpc.getGetManageVipAmountInfoMethod = getGetManageVipAmountInfoMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq, com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "vip.Vip", "getManageVipAmountInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetManageVipAmountInfoMethod;
  }

  /**
   * Cached descriptor for checkRuleAndGiftVip, the fifth and last call in this service.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
      com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkRuleAndGiftVip",
      requestType = com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq.class,
      responseType = com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
      com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod() {
    // Same lazy double-checked construction, under the same class lock.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq, com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> getCheckRuleAndGiftVipMethod;
    if ((getCheckRuleAndGiftVipMethod = VipGrpc.getCheckRuleAndGiftVipMethod) == null) {
      synchronized (VipGrpc.class) {
        if ((getCheckRuleAndGiftVipMethod = VipGrpc.getCheckRuleAndGiftVipMethod) == null) {
          // The full name "vip.Vip/checkRuleAndGiftVip" is what the server matches incoming calls
          // against.
          VipGrpc.getCheckRuleAndGiftVipMethod = getCheckRuleAndGiftVipMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq, com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "vip.Vip", "checkRuleAndGiftVip"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckRuleAndGiftVipMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VipStub newStub(io.grpc.Channel channel) {
    // The library calls this factory with the channel and default call options, and the stub's
    // build method later makes configured copies.
    return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<VipStub>() {
      @java.lang.Override
      public VipStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // The private VipStub constructor can only be reached through this factory and the stub's
        // own build method.
        return new VipStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VipBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach for the blocking stub, whose calls hold the calling thread until the
    // reply arrives.
    return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<VipBlockingStub>() {
      @java.lang.Override
      public VipBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // A fresh VipBlockingStub is created for the given channel and options.
        return new VipBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VipFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach for the future stub, whose calls return at once with a
    // ListenableFuture.
    return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<VipFutureStub>() {
      @java.lang.Override
      public VipFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // A fresh VipFutureStub is created for the given channel and options.
        return new VipFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server base type: a subclass overrides the calls it supports and registers itself as a
   * BindableService. Any call left unoverridden answers the client with an UNIMPLEMENTED status.
   */
  public static abstract class VipImplBase implements io.grpc.BindableService {

    public void getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> responseObserver) {
      // Ends the call with UNIMPLEMENTED on the observer unless a subclass overrides this method.
      // The request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVipInfoMethod(), responseObserver);
    }

    public void getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> responseObserver) {
      // Default reply for getAvailableVipRule: UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAvailableVipRuleMethod(), responseObserver);
    }

    public void getVipRecord(com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> responseObserver) {
      // Default reply for getVipRecord: UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVipRecordMethod(), responseObserver);
    }

    public void getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> responseObserver) {
      // Default reply for getManageVipAmountInfo: UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetManageVipAmountInfoMethod(), responseObserver);
    }

    public void checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> responseObserver) {
      // Default reply for checkRuleAndGiftVip: UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckRuleAndGiftVipMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers that holds this instance and a METHODID constant. If an id did not match its
     * descriptor, the switch in invoke would cast the request to the wrong type and fail with
     * ClassCastException.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor, so the definition is built on the same five descriptor
      // instances the client stubs use.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetVipInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq,
                com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>(
                  this, METHODID_GET_VIP_INFO)))
          .addMethod(
            getGetAvailableVipRuleMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq,
                com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp>(
                  this, METHODID_GET_AVAILABLE_VIP_RULE)))
          .addMethod(
            getGetVipRecordMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq,
                com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp>(
                  this, METHODID_GET_VIP_RECORD)))
          .addMethod(
            getGetManageVipAmountInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq,
                com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>(
                  this, METHODID_GET_MANAGE_VIP_AMOUNT_INFO)))
          .addMethod(
            getCheckRuleAndGiftVipMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq,
                com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>(
                  this, METHODID_CHECK_RULE_AND_GIFT_VIP)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the reply or error comes back through the
   * given StreamObserver.
   */
  public static final class VipStub extends io.grpc.stub.AbstractAsyncStub<VipStub> {
    private VipStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls build when a with-style option method needs a copy of this stub with
     * different call options.
     */
    @java.lang.Override
    public VipStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new VipStub(channel, callOptions);
    }

    /**
     * The request is sent on a new ClientCall made from the stub's channel and current call
     * options.
     */
    public void getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> responseObserver) {
      // asyncUnaryCall sends the single request and half-closes the call. The observer then gets
      // onNext with the response followed by onCompleted, or onError on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVipInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> responseObserver) {
      // Same async unary flow for getAvailableVipRule.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAvailableVipRuleMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVipRecord(com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> responseObserver) {
      // Same async unary flow for getVipRecord.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVipRecordMethod(), getCallOptions()), request, responseObserver);
    }

    public void getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> responseObserver) {
      // Same async unary flow for getManageVipAmountInfo.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetManageVipAmountInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> responseObserver) {
      // Same async unary flow for checkRuleAndGiftVip.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckRuleAndGiftVipMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the single response and returns it.
   */
  public static final class VipBlockingStub extends io.grpc.stub.AbstractBlockingStub<VipBlockingStub> {
    private VipBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public VipBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Returns a copy bound to the given channel and options. The existing stub is left as it
      // was.
      return new VipBlockingStub(channel, callOptions);
    }

    public com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp getVipInfo(com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request) {
      // blockingUnaryCall returns the response message, or throws a StatusRuntimeException when
      // the call ends with a non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVipInfoMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp getAvailableVipRule(com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request) {
      // Blocking unary call for getAvailableVipRule.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAvailableVipRuleMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp getVipRecord(com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq request) {
      // Blocking unary call for getVipRecord.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVipRecordMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp getManageVipAmountInfo(com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request) {
      // Blocking unary call for getManageVipAmountInfo.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetManageVipAmountInfoMethod(), getCallOptions(), request);
    }

    public com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp checkRuleAndGiftVip(com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request) {
      // Blocking unary call for checkRuleAndGiftVip.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckRuleAndGiftVipMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call and returns a ListenableFuture for the
   * response.
   */
  public static final class VipFutureStub extends io.grpc.stub.AbstractFutureStub<VipFutureStub> {
    private VipFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public VipFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Returns a copy bound to the given channel and options.
      return new VipFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp> getVipInfo(
        com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq request) {
      // The future completes with the response, or fails with the call's status exception.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVipInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp> getAvailableVipRule(
        com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq request) {
      // Future-style unary call for getAvailableVipRule.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAvailableVipRuleMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp> getVipRecord(
        com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq request) {
      // Future-style unary call for getVipRecord.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVipRecordMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp> getManageVipAmountInfo(
        com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq request) {
      // Future-style unary call for getManageVipAmountInfo.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetManageVipAmountInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp> checkRuleAndGiftVip(
        com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq request) {
      // Future-style unary call for checkRuleAndGiftVip.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckRuleAndGiftVipMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids 0 to 4 link bindService to the switch in MethodHandlers.invoke. They must stay
   * distinct, and each must name the same call in both places.
   */
  private static final int METHODID_GET_VIP_INFO = 0;
  private static final int METHODID_GET_AVAILABLE_VIP_RULE = 1;
  private static final int METHODID_GET_VIP_RECORD = 2;
  private static final int METHODID_GET_MANAGE_VIP_AMOUNT_INFO = 3;
  private static final int METHODID_CHECK_RULE_AND_GIFT_VIP = 4;

  /**
   * One class implements all four server handler interfaces, but this service only registers it
   * through asyncUnaryCall. The streaming form of invoke therefore has no valid id.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final VipImplBase serviceImpl;
    private final int methodId;

    /**
     * Keeps the service instance the calls are forwarded to and the id that picks which of its
     * methods runs.
     */
    public MethodHandlers(VipImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, and they are correct only because bindService paired each id with
      // the descriptor of the same types. For example, id 2 sends the request to getVipRecord as a
      // GetVipRecordReq.
      switch (methodId) {
        case METHODID_GET_VIP_INFO:
          serviceImpl.getVipInfo((com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipInfoFakeResp>) responseObserver);
          break;
        case METHODID_GET_AVAILABLE_VIP_RULE:
          serviceImpl.getAvailableVipRule((com.velsatia.protoapi.vip.VipOuterClass.GetAvailableVipRuleReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRuleFakeResp>) responseObserver);
          break;
        case METHODID_GET_VIP_RECORD:
          serviceImpl.getVipRecord((com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetVipRecordFakeResp>) responseObserver);
          break;
        case METHODID_GET_MANAGE_VIP_AMOUNT_INFO:
          serviceImpl.getManageVipAmountInfo((com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.GetManageVipAmountInfoFakeResp>) responseObserver);
          break;
        case METHODID_CHECK_RULE_AND_GIFT_VIP:
          serviceImpl.checkRuleAndGiftVip((com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.vip.VipOuterClass.CheckRuleAndGiftVipFakeResp>) responseObserver);
          break;
        default:
          // Reached only when an id outside 0 to 4 is given, which bindService never does.
          throw new AssertionError();
      }
    }

    /**
     * Streaming form of invoke, called by the library for client-streaming and bidirectional
     * calls. This service declares none, so every id falls to the default branch.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch has no cases, so any call here throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Service descriptor built on first use and then cached, under the same class lock as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local so the common path after initialization takes
    // no lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VipGrpc.class) {
        // Re-read under the lock in case another thread built the descriptor while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // The getters called here lock VipGrpc.class again, which works because Java monitors
          // are reentrant. The descriptor lists the five calls in the same order bindService adds
          // them.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetVipInfoMethod())
              .addMethod(getGetAvailableVipRuleMethod())
              .addMethod(getGetVipRecordMethod())
              .addMethod(getGetManageVipAmountInfoMethod())
              .addMethod(getCheckRuleAndGiftVipMethod())
              .build();
        }
      }
    }
    // Returns the shared descriptor, which is the same instance on every call.
    return result;
  }
}
