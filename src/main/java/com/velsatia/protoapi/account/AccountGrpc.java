/*
 * Describes a unary RPC service named account.Account and provides both sides of it: client stubs
 * that issue calls and a server base class that receives them. Thirteen method descriptors are
 * built lazily and cached in volatile static fields under a lock on the AccountGrpc class. These
 * descriptors are the shared state that every other part reads, and getServiceDescriptor gathers
 * them into one service descriptor. On the client, newStub, newBlockingStub and newFutureStub wrap
 * a Channel, and each stub method opens a call with the matching descriptor. On the server,
 * bindService pairs each descriptor with a MethodHandlers instance whose integer id routes an
 * incoming request to the overridable method of AccountImplBase.
 */
package com.velsatia.protoapi.account;

/**
 * <pre>
 * 账户相关服务
 * </pre>
 */
public final class AccountGrpc {

  /**
   * The private constructor keeps the outer class from being instantiated; it serves only as a
   * holder for static descriptors, stub factories and nested types.
   */
  private AccountGrpc() {}

  /**
   * The service name used in every RpcMethod annotation and in getServiceDescriptor. Each
   * descriptor getter passes the literal "account.Account" to generateFullMethodName instead, so
   * this constant and those literals must stay equal, or the annotated names and the descriptors a
   * client or server sees would disagree.
   */
  public static final String SERVICE_NAME = "account.Account";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.RegisterReq,
      com.velsatia.protoapi.account.RegisterFakeResp> getRegisterMethod;

  /**
   * The annotation records the same wire name the descriptor carries: SERVICE_NAME + '/' +
   * "register" evaluates at compile time to "account.Account/register". It also records the
   * request and response classes and the UNARY kind for tools that read annotations rather than
   * calling the getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "register",
      requestType = com.velsatia.protoapi.account.RegisterReq.class,
      responseType = com.velsatia.protoapi.account.RegisterFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.RegisterReq,
      com.velsatia.protoapi.account.RegisterFakeResp> getRegisterMethod() {
    // The volatile field is copied into a local so the fast path reads it only once. The value
    // returned is the one that was checked, even if another thread writes the field in between.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.RegisterReq, com.velsatia.protoapi.account.RegisterFakeResp> getRegisterMethod;
    // First check, done without a lock. After the first successful build, every call returns here
    // without synchronizing.
    if ((getRegisterMethod = AccountGrpc.getRegisterMethod) == null) {
      // The lock is the AccountGrpc class object, shared with every other descriptor getter and
      // with getServiceDescriptor. Only one of these builders runs at a time, and the monitor is
      // reentrant, so getServiceDescriptor can call the getters while already holding it.
      synchronized (AccountGrpc.class) {
        // Second check, under the lock. A thread that waited on the lock while another built the
        // descriptor finds the field set here and skips a second build, so all callers share one
        // instance.
        if ((getRegisterMethod = AccountGrpc.getRegisterMethod) == null) {
          // The descriptor is stored in both the local and the volatile field. Because the field
          // is volatile, the write happens only after build() has returned a complete object, so
          // an unsynchronized reader on the fast path never sees a partly built descriptor.
          AccountGrpc.getRegisterMethod = getRegisterMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.RegisterReq, com.velsatia.protoapi.account.RegisterFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "register"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.RegisterReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.RegisterFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // The local is returned rather than the field, avoiding one more volatile read; it already
    // holds either the cached descriptor or the one just built.
    return getRegisterMethod;
  }

  /**
   * Holds the login descriptor; it is null until getLoginMethod first runs and never changes
   * afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LoginReq,
      com.velsatia.protoapi.account.LoginFakeResp> getLoginMethod;

  /**
   * Names the RPC "account.Account/login" with LoginReq in and LoginFakeResp out, one request and
   * one response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "login",
      requestType = com.velsatia.protoapi.account.LoginReq.class,
      responseType = com.velsatia.protoapi.account.LoginFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LoginReq,
      com.velsatia.protoapi.account.LoginFakeResp> getLoginMethod() {
    // Same double-checked scheme as getRegisterMethod: read the volatile field once, then lock on
    // AccountGrpc.class only while it is still null.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LoginReq, com.velsatia.protoapi.account.LoginFakeResp> getLoginMethod;
    if ((getLoginMethod = AccountGrpc.getLoginMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getLoginMethod = AccountGrpc.getLoginMethod) == null) {
          // ProtoLiteUtils.marshaller uses the default instance to parse incoming bytes into
          // LoginReq or LoginFakeResp and to serialize outgoing messages. The marshallers fix the
          // message types that travel on this method.
          AccountGrpc.getLoginMethod = getLoginMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.LoginReq, com.velsatia.protoapi.account.LoginFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.LoginReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.LoginFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the single shared login descriptor; repeated calls return the same object.
    return getLoginMethod;
  }

  /**
   * Holds the logout descriptor, lazily set once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LogoutReq,
      com.velsatia.protoapi.account.LogoutFakeResp> getLogoutMethod;

  /**
   * The wire name here is "account.Account/logout". It must match the name built inside
   * getLogoutMethod, because a server routes calls by that full name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "logout",
      requestType = com.velsatia.protoapi.account.LogoutReq.class,
      responseType = com.velsatia.protoapi.account.LogoutFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LogoutReq,
      com.velsatia.protoapi.account.LogoutFakeResp> getLogoutMethod() {
    // Reuses the lazy one-time build; a caller that loses the race simply receives the instance
    // the winning thread stored.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.LogoutReq, com.velsatia.protoapi.account.LogoutFakeResp> getLogoutMethod;
    if ((getLogoutMethod = AccountGrpc.getLogoutMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getLogoutMethod = AccountGrpc.getLogoutMethod) == null) {
          // setSampledToLocalTracing(true) marks this method as eligible for local trace sampling,
          // the same as the other twelve descriptors.
          AccountGrpc.getLogoutMethod = getLogoutMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.LogoutReq, com.velsatia.protoapi.account.LogoutFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.LogoutReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.LogoutFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the logout descriptor; both client stubs and bindService depend on this one
    // instance.
    return getLogoutMethod;
  }

  /**
   * Holds the sendResetPasswordEmail descriptor; null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendResetPasswordEmailReq,
      com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod;

  /**
   * Declares "account.Account/sendResetPasswordEmail" as a unary method from
   * SendResetPasswordEmailReq to SendResetPasswordEmailFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendResetPasswordEmail",
      requestType = com.velsatia.protoapi.account.SendResetPasswordEmailReq.class,
      responseType = com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendResetPasswordEmailReq,
      com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod() {
    // The same check, lock, check-again sequence guards the one-time creation of this descriptor.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendResetPasswordEmailReq, com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> getSendResetPasswordEmailMethod;
    if ((getSendResetPasswordEmailMethod = AccountGrpc.getSendResetPasswordEmailMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getSendResetPasswordEmailMethod = AccountGrpc.getSendResetPasswordEmailMethod) == null) {
          // Builds the descriptor with full name "account.Account/sendResetPasswordEmail" and
          // marshallers for its two message types, then publishes it through the volatile field.
          AccountGrpc.getSendResetPasswordEmailMethod = getSendResetPasswordEmailMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.SendResetPasswordEmailReq, com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "sendResetPasswordEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.SendResetPasswordEmailReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached descriptor for sending the reset-password email.
    return getSendResetPasswordEmailMethod;
  }

  /**
   * Holds the verifyResetUrlToken descriptor; written at most once, under the AccountGrpc class
   * lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyResetUrlTokenReq,
      com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod;

  /**
   * The annotated name resolves to "account.Account/verifyResetUrlToken".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "verifyResetUrlToken",
      requestType = com.velsatia.protoapi.account.VerifyResetUrlTokenReq.class,
      responseType = com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyResetUrlTokenReq,
      com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod() {
    // Local copy of the volatile field, the same pattern as the other getters.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyResetUrlTokenReq, com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> getVerifyResetUrlTokenMethod;
    if ((getVerifyResetUrlTokenMethod = AccountGrpc.getVerifyResetUrlTokenMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getVerifyResetUrlTokenMethod = AccountGrpc.getVerifyResetUrlTokenMethod) == null) {
          // Creates and publishes the descriptor whose request marshaller parses
          // VerifyResetUrlTokenReq and whose response marshaller handles
          // VerifyResetUrlTokenFakeResp.
          AccountGrpc.getVerifyResetUrlTokenMethod = getVerifyResetUrlTokenMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.VerifyResetUrlTokenReq, com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "verifyResetUrlToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.VerifyResetUrlTokenReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared verifyResetUrlToken descriptor.
    return getVerifyResetUrlTokenMethod;
  }

  /**
   * Holds the resetPassword descriptor; lazily built and then never replaced.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ResetPasswordReq,
      com.velsatia.protoapi.account.ResetPasswordFakeResp> getResetPasswordMethod;

  /**
   * Full name "account.Account/resetPassword", unary, ResetPasswordReq to ResetPasswordFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "resetPassword",
      requestType = com.velsatia.protoapi.account.ResetPasswordReq.class,
      responseType = com.velsatia.protoapi.account.ResetPasswordFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ResetPasswordReq,
      com.velsatia.protoapi.account.ResetPasswordFakeResp> getResetPasswordMethod() {
    // Enters the usual lazy initialization; the lock is taken only on the path where the field is
    // still null.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ResetPasswordReq, com.velsatia.protoapi.account.ResetPasswordFakeResp> getResetPasswordMethod;
    if ((getResetPasswordMethod = AccountGrpc.getResetPasswordMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getResetPasswordMethod = AccountGrpc.getResetPasswordMethod) == null) {
          // One-time build of the resetPassword descriptor, stored in both the field and the
          // local.
          AccountGrpc.getResetPasswordMethod = getResetPasswordMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.ResetPasswordReq, com.velsatia.protoapi.account.ResetPasswordFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "resetPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.ResetPasswordReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.ResetPasswordFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the resetPassword descriptor used by stubs and by the server binding.
    return getResetPasswordMethod;
  }

  /**
   * Holds the getUserInfo descriptor. The doubled "Get" in the field and getter names comes from
   * prefixing "get" to the RPC name getUserInfo.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.GetUserInfoReq,
      com.velsatia.protoapi.account.GetUserInfoFakeResp> getGetUserInfoMethod;

  /**
   * Names the RPC "account.Account/getUserInfo".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getUserInfo",
      requestType = com.velsatia.protoapi.account.GetUserInfoReq.class,
      responseType = com.velsatia.protoapi.account.GetUserInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.GetUserInfoReq,
      com.velsatia.protoapi.account.GetUserInfoFakeResp> getGetUserInfoMethod() {
    // The local and the field share the name getGetUserInfoMethod, so the code qualifies the field
    // as AccountGrpc.getGetUserInfoMethod to tell them apart.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.GetUserInfoReq, com.velsatia.protoapi.account.GetUserInfoFakeResp> getGetUserInfoMethod;
    if ((getGetUserInfoMethod = AccountGrpc.getGetUserInfoMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getGetUserInfoMethod = AccountGrpc.getGetUserInfoMethod) == null) {
          // Builds the getUserInfo descriptor once and publishes it through the volatile field.
          AccountGrpc.getGetUserInfoMethod = getGetUserInfoMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.GetUserInfoReq, com.velsatia.protoapi.account.GetUserInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "getUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.GetUserInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.GetUserInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached getUserInfo descriptor.
    return getGetUserInfoMethod;
  }

  /**
   * Holds the modifyUserInfo descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ModifyUserInfoReq,
      com.velsatia.protoapi.account.ModifyUserInfoFakeResp> getModifyUserInfoMethod;

  /**
   * Full name "account.Account/modifyUserInfo", unary.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "modifyUserInfo",
      requestType = com.velsatia.protoapi.account.ModifyUserInfoReq.class,
      responseType = com.velsatia.protoapi.account.ModifyUserInfoFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ModifyUserInfoReq,
      com.velsatia.protoapi.account.ModifyUserInfoFakeResp> getModifyUserInfoMethod() {
    // The lazy one-time initialization is the same as in the earlier getters.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.ModifyUserInfoReq, com.velsatia.protoapi.account.ModifyUserInfoFakeResp> getModifyUserInfoMethod;
    if ((getModifyUserInfoMethod = AccountGrpc.getModifyUserInfoMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getModifyUserInfoMethod = AccountGrpc.getModifyUserInfoMethod) == null) {
          // Creates the descriptor with ModifyUserInfoReq and ModifyUserInfoFakeResp marshallers.
          AccountGrpc.getModifyUserInfoMethod = getModifyUserInfoMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.ModifyUserInfoReq, com.velsatia.protoapi.account.ModifyUserInfoFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "modifyUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.ModifyUserInfoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.ModifyUserInfoFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the modifyUserInfo descriptor.
    return getModifyUserInfoMethod;
  }

  /**
   * Holds the checkPunish descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.CheckPunishReq,
      com.velsatia.protoapi.account.CheckPunishFakeResp> getCheckPunishMethod;

  /**
   * The annotated name resolves to "account.Account/checkPunish".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkPunish",
      requestType = com.velsatia.protoapi.account.CheckPunishReq.class,
      responseType = com.velsatia.protoapi.account.CheckPunishFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.CheckPunishReq,
      com.velsatia.protoapi.account.CheckPunishFakeResp> getCheckPunishMethod() {
    // Reads the volatile field once into a local before the null check.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.CheckPunishReq, com.velsatia.protoapi.account.CheckPunishFakeResp> getCheckPunishMethod;
    if ((getCheckPunishMethod = AccountGrpc.getCheckPunishMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getCheckPunishMethod = AccountGrpc.getCheckPunishMethod) == null) {
          // Builds the checkPunish descriptor; the second null check above ensures this runs at
          // most once per class load.
          AccountGrpc.getCheckPunishMethod = getCheckPunishMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.CheckPunishReq, com.velsatia.protoapi.account.CheckPunishFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "checkPunish"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.CheckPunishReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.CheckPunishFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared checkPunish descriptor.
    return getCheckPunishMethod;
  }

  /**
   * Holds the sendEmailToUpdateMailbox descriptor, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq,
      com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod;

  /**
   * Declares "account.Account/sendEmailToUpdateMailbox", from SendEmailToUpdateMailboxReq to
   * SendEmailToUpdateMailboxFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendEmailToUpdateMailbox",
      requestType = com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq.class,
      responseType = com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq,
      com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod() {
    // Same double-checked lazy initialization as the other descriptor getters.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq, com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> getSendEmailToUpdateMailboxMethod;
    if ((getSendEmailToUpdateMailboxMethod = AccountGrpc.getSendEmailToUpdateMailboxMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getSendEmailToUpdateMailboxMethod = AccountGrpc.getSendEmailToUpdateMailboxMethod) == null) {
          // One-time build and volatile publication of the sendEmailToUpdateMailbox descriptor.
          AccountGrpc.getSendEmailToUpdateMailboxMethod = getSendEmailToUpdateMailboxMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq, com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "sendEmailToUpdateMailbox"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached sendEmailToUpdateMailbox descriptor.
    return getSendEmailToUpdateMailboxMethod;
  }

  /**
   * Holds the verifyCustomerEmailCode descriptor, set at most once.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq,
      com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod;

  /**
   * Full name "account.Account/verifyCustomerEmailCode", unary.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "verifyCustomerEmailCode",
      requestType = com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq.class,
      responseType = com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq,
      com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod() {
    // Local copy of the volatile field for the lock-free fast path.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq, com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> getVerifyCustomerEmailCodeMethod;
    if ((getVerifyCustomerEmailCodeMethod = AccountGrpc.getVerifyCustomerEmailCodeMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getVerifyCustomerEmailCodeMethod = AccountGrpc.getVerifyCustomerEmailCodeMethod) == null) {
          // Builds the descriptor whose marshallers handle VerifyCustomerEmailCodeReq and
          // VerifyCustomerEmailCodeFakeResp.
          AccountGrpc.getVerifyCustomerEmailCodeMethod = getVerifyCustomerEmailCodeMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq, com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "verifyCustomerEmailCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the verifyCustomerEmailCode descriptor.
    return getVerifyCustomerEmailCodeMethod;
  }

  /**
   * Holds the phoneNumberExist descriptor, lazily created.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.PhoneNumberExistReq,
      com.velsatia.protoapi.account.PhoneNumberExistFakeResp> getPhoneNumberExistMethod;

  /**
   * The annotated name resolves to "account.Account/phoneNumberExist".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "phoneNumberExist",
      requestType = com.velsatia.protoapi.account.PhoneNumberExistReq.class,
      responseType = com.velsatia.protoapi.account.PhoneNumberExistFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.PhoneNumberExistReq,
      com.velsatia.protoapi.account.PhoneNumberExistFakeResp> getPhoneNumberExistMethod() {
    // Starts the same check, lock, recheck sequence used by every descriptor getter.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.PhoneNumberExistReq, com.velsatia.protoapi.account.PhoneNumberExistFakeResp> getPhoneNumberExistMethod;
    if ((getPhoneNumberExistMethod = AccountGrpc.getPhoneNumberExistMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getPhoneNumberExistMethod = AccountGrpc.getPhoneNumberExistMethod) == null) {
          // Creates and publishes the phoneNumberExist descriptor with PhoneNumberExistReq and
          // PhoneNumberExistFakeResp marshallers.
          AccountGrpc.getPhoneNumberExistMethod = getPhoneNumberExistMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.PhoneNumberExistReq, com.velsatia.protoapi.account.PhoneNumberExistFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "phoneNumberExist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.PhoneNumberExistReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.PhoneNumberExistFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared phoneNumberExist descriptor.
    return getPhoneNumberExistMethod;
  }

  /**
   * Holds the userExist descriptor. Its response type is UserExistReqFakeResp, and the same type
   * name appears in the getter, in both stubs and in the server method.
   */
  private static volatile io.grpc.MethodDescriptor<com.velsatia.protoapi.account.UserExistReq,
      com.velsatia.protoapi.account.UserExistReqFakeResp> getUserExistMethod;

  /**
   * Declares "account.Account/userExist", from UserExistReq to UserExistReqFakeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "userExist",
      requestType = com.velsatia.protoapi.account.UserExistReq.class,
      responseType = com.velsatia.protoapi.account.UserExistReqFakeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velsatia.protoapi.account.UserExistReq,
      com.velsatia.protoapi.account.UserExistReqFakeResp> getUserExistMethod() {
    // Same lazy one-time initialization, guarded by the AccountGrpc class lock.
    io.grpc.MethodDescriptor<com.velsatia.protoapi.account.UserExistReq, com.velsatia.protoapi.account.UserExistReqFakeResp> getUserExistMethod;
    if ((getUserExistMethod = AccountGrpc.getUserExistMethod) == null) {
      synchronized (AccountGrpc.class) {
        if ((getUserExistMethod = AccountGrpc.getUserExistMethod) == null) {
          // Builds the userExist descriptor, the last of the thirteen that getServiceDescriptor
          // collects.
          AccountGrpc.getUserExistMethod = getUserExistMethod = 
              io.grpc.MethodDescriptor.<com.velsatia.protoapi.account.UserExistReq, com.velsatia.protoapi.account.UserExistReqFakeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "account.Account", "userExist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.UserExistReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.velsatia.protoapi.account.UserExistReqFakeResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached userExist descriptor.
    return getUserExistMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AccountStub newStub(io.grpc.Channel channel) {
    // An anonymous factory tells the library how to construct an AccountStub for a given channel
    // and call options. The stub constructor is private, so this factory is one of the two routes
    // that create instances; the other is AccountStub.build.
    io.grpc.stub.AbstractStub.StubFactory<AccountStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AccountStub>() {
        @java.lang.Override
        public AccountStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Invoked by the library with the channel and the call options to use; no options are
          // chosen here.
          return new AccountStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory with the channel and default call options. Deadlines
    // or other options are added later through the stub's with methods, which produce copies.
    return AccountStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AccountBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, supplied to the library for the same reason as in newStub:
    // the blocking stub's constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<AccountBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AccountBlockingStub>() {
        @java.lang.Override
        public AccountBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Builds the blocking stub around whatever channel and options the library passes in.
          return new AccountBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default call options; every call made through it waits on the
    // calling thread.
    return AccountBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AccountFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, whose constructor is private as well.
    io.grpc.stub.AbstractStub.StubFactory<AccountFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AccountFutureStub>() {
        @java.lang.Override
        public AccountFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Constructs the future stub from the channel and options the library provides.
          return new AccountFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default call options; each of its methods returns a
    // ListenableFuture instead of blocking.
    return AccountFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * 账户相关服务
   * </pre>
   */
  public static abstract class AccountImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 用户注册接口
     * </pre>
     */
    public void register(com.velsatia.protoapi.account.RegisterReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.RegisterFakeResp> responseObserver) {
      // By default, replies to the caller with an UNIMPLEMENTED status through responseObserver
      // and ignores the request. A server must override this method to give register real
      // behaviour, and the override must finish the call by invoking responseObserver.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterMethod(), responseObserver);
    }

    /**
     * <pre>
     * 用户登录接口
     * </pre>
     */
    public void login(com.velsatia.protoapi.account.LoginReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LoginFakeResp> responseObserver) {
      // Default login handling also answers UNIMPLEMENTED. An override should send one response
      // and then complete, or report an error, because the method is unary.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    /**
     * <pre>
     * 用户登出接口
     * </pre>
     */
    public void logout(com.velsatia.protoapi.account.LogoutReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LogoutFakeResp> responseObserver) {
      // Unless overridden, logout fails with UNIMPLEMENTED. The descriptor passed in supplies the
      // method name used in the status description.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    /**
     * <pre>
     * 发送重置密码邮件
     * </pre>
     */
    public void sendResetPasswordEmail(com.velsatia.protoapi.account.SendResetPasswordEmailReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> responseObserver) {
      // Default reply is UNIMPLEMENTED; the request argument is not read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendResetPasswordEmailMethod(), responseObserver);
    }

    /**
     * <pre>
     * 验证重置密码 token是否正确
     * </pre>
     */
    public void verifyResetUrlToken(com.velsatia.protoapi.account.VerifyResetUrlTokenReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> responseObserver) {
      // Until a subclass overrides verifyResetUrlToken, every call to it ends with an
      // UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyResetUrlTokenMethod(), responseObserver);
    }

    /**
     * <pre>
     * 重置密码
     * </pre>
     */
    public void resetPassword(com.velsatia.protoapi.account.ResetPasswordReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ResetPasswordFakeResp> responseObserver) {
      // Default resetPassword handling reports UNIMPLEMENTED to the client.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResetPasswordMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取用户信息
     * </pre>
     */
    public void getUserInfo(com.velsatia.protoapi.account.GetUserInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.GetUserInfoFakeResp> responseObserver) {
      // Unless overridden, getUserInfo ends with UNIMPLEMENTED. It uses getGetUserInfoMethod,
      // which may build that descriptor lazily on this first use.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * 修改用户信息
     * </pre>
     */
    public void modifyUserInfo(com.velsatia.protoapi.account.ModifyUserInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ModifyUserInfoFakeResp> responseObserver) {
      // Default modifyUserInfo reply is UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getModifyUserInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * 检查用户是否被处罚
     * </pre>
     */
    public void checkPunish(com.velsatia.protoapi.account.CheckPunishReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.CheckPunishFakeResp> responseObserver) {
      // Default checkPunish answers UNIMPLEMENTED until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckPunishMethod(), responseObserver);
    }

    /**
     * <pre>
     * 发送修改邮箱的邮件
     * </pre>
     */
    public void sendEmailToUpdateMailbox(com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> responseObserver) {
      // Without an override, sendEmailToUpdateMailbox fails with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendEmailToUpdateMailboxMethod(), responseObserver);
    }

    /**
     * <pre>
     * 验证用户邮箱验证码
     * </pre>
     */
    public void verifyCustomerEmailCode(com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> responseObserver) {
      // Default verifyCustomerEmailCode reply is UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyCustomerEmailCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * 判断用户手机号是否存在注册过
     * </pre>
     */
    public void phoneNumberExist(com.velsatia.protoapi.account.PhoneNumberExistReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.PhoneNumberExistFakeResp> responseObserver) {
      // Unless overridden, phoneNumberExist ends with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPhoneNumberExistMethod(), responseObserver);
    }

    /**
     * Server entry point for the userExist RPC, which takes a UserExistReq and answers with a
     * UserExistReqFakeResp.
     */
    public void userExist(com.velsatia.protoapi.account.UserExistReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.UserExistReqFakeResp> responseObserver) {
      // Like the other defaults, it completes the call with an UNIMPLEMENTED status until a
      // subclass overrides userExist.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUserExistMethod(), responseObserver);
    }

    /**
     * Being final, bindService cannot be overridden, so subclasses change behaviour only by
     * overriding the RPC methods. Each descriptor is bound to a MethodHandlers built with this
     * instance and the matching METHODID constant, and asyncUnaryCall adapts that handler to the
     * server call handler type. The builder's build() checks the added methods against
     * getServiceDescriptor(), so a new RPC must be added both here and there. Pairing a descriptor
     * with the wrong id would route requests to the wrong method and fail at its cast.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRegisterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.RegisterReq,
                com.velsatia.protoapi.account.RegisterFakeResp>(
                  this, METHODID_REGISTER)))
          .addMethod(
            getLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.LoginReq,
                com.velsatia.protoapi.account.LoginFakeResp>(
                  this, METHODID_LOGIN)))
          .addMethod(
            getLogoutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.LogoutReq,
                com.velsatia.protoapi.account.LogoutFakeResp>(
                  this, METHODID_LOGOUT)))
          .addMethod(
            getSendResetPasswordEmailMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.SendResetPasswordEmailReq,
                com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp>(
                  this, METHODID_SEND_RESET_PASSWORD_EMAIL)))
          .addMethod(
            getVerifyResetUrlTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.VerifyResetUrlTokenReq,
                com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp>(
                  this, METHODID_VERIFY_RESET_URL_TOKEN)))
          .addMethod(
            getResetPasswordMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.ResetPasswordReq,
                com.velsatia.protoapi.account.ResetPasswordFakeResp>(
                  this, METHODID_RESET_PASSWORD)))
          .addMethod(
            getGetUserInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.GetUserInfoReq,
                com.velsatia.protoapi.account.GetUserInfoFakeResp>(
                  this, METHODID_GET_USER_INFO)))
          .addMethod(
            getModifyUserInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.ModifyUserInfoReq,
                com.velsatia.protoapi.account.ModifyUserInfoFakeResp>(
                  this, METHODID_MODIFY_USER_INFO)))
          .addMethod(
            getCheckPunishMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.CheckPunishReq,
                com.velsatia.protoapi.account.CheckPunishFakeResp>(
                  this, METHODID_CHECK_PUNISH)))
          .addMethod(
            getSendEmailToUpdateMailboxMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq,
                com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp>(
                  this, METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX)))
          .addMethod(
            getVerifyCustomerEmailCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq,
                com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp>(
                  this, METHODID_VERIFY_CUSTOMER_EMAIL_CODE)))
          .addMethod(
            getPhoneNumberExistMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.PhoneNumberExistReq,
                com.velsatia.protoapi.account.PhoneNumberExistFakeResp>(
                  this, METHODID_PHONE_NUMBER_EXIST)))
          .addMethod(
            getUserExistMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velsatia.protoapi.account.UserExistReq,
                com.velsatia.protoapi.account.UserExistReqFakeResp>(
                  this, METHODID_USER_EXIST)))
          .build();
    }
  }

  /**
   * <pre>
   * 账户相关服务
   * </pre>
   */
  public static final class AccountStub extends io.grpc.stub.AbstractAsyncStub<AccountStub> {
    /**
     * Private, so stubs come only from newStub or from build.
     */
    private AccountStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // AbstractAsyncStub keeps the channel and options, which getChannel and getCallOptions
      // return to each call below.
      super(channel, callOptions);
    }

    /**
     * The library calls build whenever a with method such as withDeadline needs a copy carrying
     * new options. The copy shares the channel, and the original stub is left unchanged.
     */
    @java.lang.Override
    public AccountStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AccountStub(channel, callOptions);
    }

    /**
     * <pre>
     * 用户注册接口
     * </pre>
     */
    public void register(com.velsatia.protoapi.account.RegisterReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.RegisterFakeResp> responseObserver) {
      // Creates a fresh ClientCall for each request, using this stub's options, and starts it
      // without waiting. The single response arrives through responseObserver.onNext followed by
      // onCompleted, or a failure arrives through onError, on a thread the channel chooses.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 用户登录接口
     * </pre>
     */
    public void login(com.velsatia.protoapi.account.LoginReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LoginFakeResp> responseObserver) {
      // Non-blocking login call: returns immediately, and the outcome is delivered only through
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 用户登出接口
     * </pre>
     */
    public void logout(com.velsatia.protoapi.account.LogoutReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LogoutFakeResp> responseObserver) {
      // Each logout call opens its own ClientCall, so one stub can carry many calls at the same
      // time.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 发送重置密码邮件
     * </pre>
     */
    public void sendResetPasswordEmail(com.velsatia.protoapi.account.SendResetPasswordEmailReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> responseObserver) {
      // Starts the sendResetPasswordEmail RPC asynchronously with the stub's current call options,
      // for example a deadline set through withDeadline.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendResetPasswordEmailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 验证重置密码 token是否正确
     * </pre>
     */
    public void verifyResetUrlToken(com.velsatia.protoapi.account.VerifyResetUrlTokenReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> responseObserver) {
      // Asynchronous verifyResetUrlToken call; errors, including deadline expiry, reach
      // responseObserver.onError rather than being thrown here.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyResetUrlTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 重置密码
     * </pre>
     */
    public void resetPassword(com.velsatia.protoapi.account.ResetPasswordReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ResetPasswordFakeResp> responseObserver) {
      // Starts resetPassword without blocking.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取用户信息
     * </pre>
     */
    public void getUserInfo(com.velsatia.protoapi.account.GetUserInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.GetUserInfoFakeResp> responseObserver) {
      // Asynchronous getUserInfo call using the lazily built getGetUserInfoMethod descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 修改用户信息
     * </pre>
     */
    public void modifyUserInfo(com.velsatia.protoapi.account.ModifyUserInfoReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ModifyUserInfoFakeResp> responseObserver) {
      // Starts modifyUserInfo; the reply or error goes to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getModifyUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 检查用户是否被处罚
     * </pre>
     */
    public void checkPunish(com.velsatia.protoapi.account.CheckPunishReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.CheckPunishFakeResp> responseObserver) {
      // Non-blocking checkPunish call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckPunishMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 发送修改邮箱的邮件
     * </pre>
     */
    public void sendEmailToUpdateMailbox(com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> responseObserver) {
      // Asynchronous sendEmailToUpdateMailbox call on a new ClientCall.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendEmailToUpdateMailboxMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 验证用户邮箱验证码
     * </pre>
     */
    public void verifyCustomerEmailCode(com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> responseObserver) {
      // Starts verifyCustomerEmailCode without waiting for its result.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyCustomerEmailCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 判断用户手机号是否存在注册过
     * </pre>
     */
    public void phoneNumberExist(com.velsatia.protoapi.account.PhoneNumberExistReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.PhoneNumberExistFakeResp> responseObserver) {
      // Non-blocking phoneNumberExist call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPhoneNumberExistMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous client method for userExist, mirroring the other twelve: one request in, one
     * UserExistReqFakeResp delivered to the observer.
     */
    public void userExist(com.velsatia.protoapi.account.UserExistReq request,
        io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.UserExistReqFakeResp> responseObserver) {
      // Opens the call with the userExist descriptor and returns at once.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUserExistMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 账户相关服务
   * </pre>
   */
  public static final class AccountBlockingStub extends io.grpc.stub.AbstractBlockingStub<AccountBlockingStub> {
    /**
     * Private; instances come from newBlockingStub or from build.
     */
    private AccountBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The superclass keeps the channel and call options that each blocking call passes to
      // ClientCalls.
      super(channel, callOptions);
    }

    /**
     * Creates the copy the library needs when options change, for example after withDeadline.
     */
    @java.lang.Override
    public AccountBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AccountBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 用户注册接口
     * </pre>
     */
    public com.velsatia.protoapi.account.RegisterFakeResp register(com.velsatia.protoapi.account.RegisterReq request) {
      // Waits on the calling thread until the server replies and returns the response. A non-OK
      // status is thrown as a StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 用户登录接口
     * </pre>
     */
    public com.velsatia.protoapi.account.LoginFakeResp login(com.velsatia.protoapi.account.LoginReq request) {
      // Blocking login: the thread waits until the response arrives or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 用户登出接口
     * </pre>
     */
    public com.velsatia.protoapi.account.LogoutFakeResp logout(com.velsatia.protoapi.account.LogoutReq request) {
      // Blocking logout; a deadline in the stub's call options bounds how long this waits.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 发送重置密码邮件
     * </pre>
     */
    public com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp sendResetPasswordEmail(com.velsatia.protoapi.account.SendResetPasswordEmailReq request) {
      // Waits for the sendResetPasswordEmail reply and returns it.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendResetPasswordEmailMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 验证重置密码 token是否正确
     * </pre>
     */
    public com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp verifyResetUrlToken(com.velsatia.protoapi.account.VerifyResetUrlTokenReq request) {
      // Blocking verifyResetUrlToken call; on failure it throws instead of returning.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyResetUrlTokenMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 重置密码
     * </pre>
     */
    public com.velsatia.protoapi.account.ResetPasswordFakeResp resetPassword(com.velsatia.protoapi.account.ResetPasswordReq request) {
      // Waits for resetPassword to finish and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResetPasswordMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取用户信息
     * </pre>
     */
    public com.velsatia.protoapi.account.GetUserInfoFakeResp getUserInfo(com.velsatia.protoapi.account.GetUserInfoReq request) {
      // Blocking getUserInfo; takes the channel, descriptor and options directly rather than a
      // prebuilt ClientCall.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 修改用户信息
     * </pre>
     */
    public com.velsatia.protoapi.account.ModifyUserInfoFakeResp modifyUserInfo(com.velsatia.protoapi.account.ModifyUserInfoReq request) {
      // Waits for the modifyUserInfo reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getModifyUserInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 检查用户是否被处罚
     * </pre>
     */
    public com.velsatia.protoapi.account.CheckPunishFakeResp checkPunish(com.velsatia.protoapi.account.CheckPunishReq request) {
      // Blocking checkPunish call returning CheckPunishFakeResp.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckPunishMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 发送修改邮箱的邮件
     * </pre>
     */
    public com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp sendEmailToUpdateMailbox(com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq request) {
      // Waits for sendEmailToUpdateMailbox and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendEmailToUpdateMailboxMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 验证用户邮箱验证码
     * </pre>
     */
    public com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp verifyCustomerEmailCode(com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq request) {
      // Blocking verifyCustomerEmailCode call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyCustomerEmailCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 判断用户手机号是否存在注册过
     * </pre>
     */
    public com.velsatia.protoapi.account.PhoneNumberExistFakeResp phoneNumberExist(com.velsatia.protoapi.account.PhoneNumberExistReq request) {
      // Waits for the phoneNumberExist reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPhoneNumberExistMethod(), getCallOptions(), request);
    }

    /**
     * Blocking client method for userExist, returning the UserExistReqFakeResp.
     */
    public com.velsatia.protoapi.account.UserExistReqFakeResp userExist(com.velsatia.protoapi.account.UserExistReq request) {
      // Blocks until userExist completes and throws if it fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUserExistMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 账户相关服务
   * </pre>
   */
  public static final class AccountFutureStub extends io.grpc.stub.AbstractFutureStub<AccountFutureStub> {
    /**
     * Private; built only through newFutureStub or build.
     */
    private AccountFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the channel and options for the future-returning calls below.
      super(channel, callOptions);
    }

    /**
     * Used by the library to make option-changed copies of the future stub.
     */
    @java.lang.Override
    public AccountFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AccountFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 用户注册接口
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.RegisterFakeResp> register(
        com.velsatia.protoapi.account.RegisterReq request) {
      // Starts the call and returns a ListenableFuture at once. The future completes with the
      // response or with the call's error, and cancelling it cancels the RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 用户登录接口
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.LoginFakeResp> login(
        com.velsatia.protoapi.account.LoginReq request) {
      // Future-based login: the caller attaches listeners or waits on the returned future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 用户登出接口
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.LogoutFakeResp> logout(
        com.velsatia.protoapi.account.LogoutReq request) {
      // Returns a future for logout; a failure appears when the future is read.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 发送重置密码邮件
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp> sendResetPasswordEmail(
        com.velsatia.protoapi.account.SendResetPasswordEmailReq request) {
      // Future-based sendResetPasswordEmail call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendResetPasswordEmailMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 验证重置密码 token是否正确
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp> verifyResetUrlToken(
        com.velsatia.protoapi.account.VerifyResetUrlTokenReq request) {
      // Returns a future that completes with the verifyResetUrlToken response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyResetUrlTokenMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 重置密码
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.ResetPasswordFakeResp> resetPassword(
        com.velsatia.protoapi.account.ResetPasswordReq request) {
      // Future-based resetPassword call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取用户信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.GetUserInfoFakeResp> getUserInfo(
        com.velsatia.protoapi.account.GetUserInfoReq request) {
      // Returns a future for getUserInfo, opened with this stub's call options.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 修改用户信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.ModifyUserInfoFakeResp> modifyUserInfo(
        com.velsatia.protoapi.account.ModifyUserInfoReq request) {
      // Future-based modifyUserInfo call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getModifyUserInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 检查用户是否被处罚
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.CheckPunishFakeResp> checkPunish(
        com.velsatia.protoapi.account.CheckPunishReq request) {
      // Returns a future that completes with the checkPunish response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckPunishMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 发送修改邮箱的邮件
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp> sendEmailToUpdateMailbox(
        com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq request) {
      // Future-based sendEmailToUpdateMailbox call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendEmailToUpdateMailboxMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 验证用户邮箱验证码
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp> verifyCustomerEmailCode(
        com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq request) {
      // Returns a future for verifyCustomerEmailCode.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyCustomerEmailCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 判断用户手机号是否存在注册过
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.PhoneNumberExistFakeResp> phoneNumberExist(
        com.velsatia.protoapi.account.PhoneNumberExistReq request) {
      // Future-based phoneNumberExist call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPhoneNumberExistMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning client method for userExist, mirroring the other twelve.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velsatia.protoapi.account.UserExistReqFakeResp> userExist(
        com.velsatia.protoapi.account.UserExistReq request) {
      // Starts userExist and hands back its ListenableFuture.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUserExistMethod(), getCallOptions()), request);
    }
  }

  /**
   * The thirteen ids, 0 through 12, are internal routing keys. bindService passes one to each
   * MethodHandlers, and the switch in invoke maps it back to an RPC, so each id must be distinct
   * and have exactly one case. Their order follows getServiceDescriptor, but only the pairing
   * matters.
   */
  private static final int METHODID_REGISTER = 0;
  private static final int METHODID_LOGIN = 1;
  private static final int METHODID_LOGOUT = 2;
  private static final int METHODID_SEND_RESET_PASSWORD_EMAIL = 3;
  private static final int METHODID_VERIFY_RESET_URL_TOKEN = 4;
  private static final int METHODID_RESET_PASSWORD = 5;
  private static final int METHODID_GET_USER_INFO = 6;
  private static final int METHODID_MODIFY_USER_INFO = 7;
  /**
   * For example, a checkPunish request is bound with id 8; invoke then takes case
   * METHODID_CHECK_PUNISH and calls serviceImpl.checkPunish.
   */
  private static final int METHODID_CHECK_PUNISH = 8;
  private static final int METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX = 9;
  private static final int METHODID_VERIFY_CUSTOMER_EMAIL_CODE = 10;
  private static final int METHODID_PHONE_NUMBER_EXIST = 11;
  /**
   * The highest id. A new RPC would need a new unused value here, a case in invoke, and an
   * addMethod entry in bindService.
   */
  private static final int METHODID_USER_EXIST = 12;

  /**
   * Adapts one RPC of one service instance to the library's handler interfaces. It implements all
   * four call shapes, but only the unary invoke routes anywhere, because every RPC here is unary;
   * the streaming invoke has no cases.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden methods receive the requests; it is the
     * AccountImplBase that called bindService.
     */
    private final AccountImplBase serviceImpl;
    /**
     * Selects which RPC this handler serves; fixed at construction and compared against the
     * METHODID constants.
     */
    private final int methodId;

    /**
     * Created once per RPC in bindService. No checks are made here, so an unknown id is only
     * detected when a request arrives.
     */
    public MethodHandlers(AccountImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point called by the library for each incoming request. It dispatches on
     * methodId, and the casts are unchecked because Req and Resp are erased at run time. The casts
     * hold only because bindService pairs each id with the descriptor whose marshallers produce
     * that request type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch runs per request; its cost is a single integer comparison chain, with no lookup
      // by name.
      switch (methodId) {
        case METHODID_REGISTER:
          serviceImpl.register((com.velsatia.protoapi.account.RegisterReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.RegisterFakeResp>) responseObserver);
          // Each break matters: without it a request would fall through and be passed, with a
          // failing cast, to the next RPC's method.
          break;
        case METHODID_LOGIN:
          serviceImpl.login((com.velsatia.protoapi.account.LoginReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LoginFakeResp>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((com.velsatia.protoapi.account.LogoutReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.LogoutFakeResp>) responseObserver);
          break;
        case METHODID_SEND_RESET_PASSWORD_EMAIL:
          serviceImpl.sendResetPasswordEmail((com.velsatia.protoapi.account.SendResetPasswordEmailReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendResetPasswordEmailFakeResp>) responseObserver);
          break;
        case METHODID_VERIFY_RESET_URL_TOKEN:
          serviceImpl.verifyResetUrlToken((com.velsatia.protoapi.account.VerifyResetUrlTokenReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyResetUrlTokenFakeResp>) responseObserver);
          break;
        case METHODID_RESET_PASSWORD:
          serviceImpl.resetPassword((com.velsatia.protoapi.account.ResetPasswordReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ResetPasswordFakeResp>) responseObserver);
          break;
        case METHODID_GET_USER_INFO:
          serviceImpl.getUserInfo((com.velsatia.protoapi.account.GetUserInfoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.GetUserInfoFakeResp>) responseObserver);
          break;
        case METHODID_MODIFY_USER_INFO:
          serviceImpl.modifyUserInfo((com.velsatia.protoapi.account.ModifyUserInfoReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.ModifyUserInfoFakeResp>) responseObserver);
          break;
        case METHODID_CHECK_PUNISH:
          serviceImpl.checkPunish((com.velsatia.protoapi.account.CheckPunishReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.CheckPunishFakeResp>) responseObserver);
          break;
        case METHODID_SEND_EMAIL_TO_UPDATE_MAILBOX:
          serviceImpl.sendEmailToUpdateMailbox((com.velsatia.protoapi.account.SendEmailToUpdateMailboxReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.SendEmailToUpdateMailboxFakeResp>) responseObserver);
          break;
        case METHODID_VERIFY_CUSTOMER_EMAIL_CODE:
          serviceImpl.verifyCustomerEmailCode((com.velsatia.protoapi.account.VerifyCustomerEmailCodeReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.VerifyCustomerEmailCodeFakeResp>) responseObserver);
          break;
        case METHODID_PHONE_NUMBER_EXIST:
          serviceImpl.phoneNumberExist((com.velsatia.protoapi.account.PhoneNumberExistReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.PhoneNumberExistFakeResp>) responseObserver);
          break;
        case METHODID_USER_EXIST:
          serviceImpl.userExist((com.velsatia.protoapi.account.UserExistReq) request,
              (io.grpc.stub.StreamObserver<com.velsatia.protoapi.account.UserExistReqFakeResp>) responseObserver);
          break;
        // Reached only if a handler were built with an id that has no case here, for example 13;
        // the AssertionError then surfaces inside the library's call handling.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. No RPC in this service is of those
     * kinds, so every methodId falls to default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          // Since no streaming method is bound in bindService, this line is reached only if a
          // handler were registered for a streaming call.
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor listing all thirteen methods; null until getServiceDescriptor first
   * runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once; the rest of the method works on this local.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Uses the same AccountGrpc class lock as the descriptor getters. Because Java monitors are
      // reentrant, the getter calls below can take that lock again without deadlock.
      synchronized (AccountGrpc.class) {
        result = serviceDescriptor;
        // The recheck under the lock ensures that concurrent first callers all receive one shared
        // ServiceDescriptor.
        if (result == null) {
          // Builds the descriptor from SERVICE_NAME and each method getter, forcing any descriptor
          // not yet created to be built now. bindService validates against this list, so every RPC
          // must appear here exactly once.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getRegisterMethod())
              .addMethod(getLoginMethod())
              .addMethod(getLogoutMethod())
              .addMethod(getSendResetPasswordEmailMethod())
              .addMethod(getVerifyResetUrlTokenMethod())
              .addMethod(getResetPasswordMethod())
              .addMethod(getGetUserInfoMethod())
              .addMethod(getModifyUserInfoMethod())
              .addMethod(getCheckPunishMethod())
              .addMethod(getSendEmailToUpdateMailboxMethod())
              .addMethod(getVerifyCustomerEmailCodeMethod())
              .addMethod(getPhoneNumberExistMethod())
              .addMethod(getUserExistMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor; bindService and anything else inspecting the
    // service use this same instance.
    return result;
  }
}
