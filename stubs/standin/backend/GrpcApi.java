/*
 * Local stand-in of the app's backend (not the real service): the gRPC services the app's jobs
 * call (com.velsatia.protoapi *Grpc ImplBase subclasses), answered from the stand-in's stored
 * state. Every answer carries a common Result: code "00000000" (GrpcHelper.SUCCESS_CODE) on
 * success, another code and a message when the call is refused. The caller's session comes from
 * the "sessionkey" or "sid" header the app's HeaderClientInterceptor sends.
 */
package standin.backend;

import com.velsatia.protoapi.account.AccountGrpc;
import com.velsatia.protoapi.account.AccountInfo;
import com.velsatia.protoapi.account.GetUserInfoFakeResp;
import com.velsatia.protoapi.account.GetUserInfoReq;
import com.velsatia.protoapi.account.LoginFakeResp;
import com.velsatia.protoapi.account.LoginReq;
import com.velsatia.protoapi.account.LogoutFakeResp;
import com.velsatia.protoapi.account.LogoutReq;
import com.velsatia.protoapi.account.ModifyUserInfoFakeResp;
import com.velsatia.protoapi.account.ModifyUserInfoReq;
import com.velsatia.protoapi.account.RegisterFakeResp;
import com.velsatia.protoapi.account.RegisterReq;
import com.velsatia.protoapi.account.UserExistReq;
import com.velsatia.protoapi.account.UserExistReqFakeResp;
import com.velsatia.protoapi.account.UserExistResp;
import com.velsatia.protoapi.account.UserInfo;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import io.grpc.BindableService;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.stub.StreamObserver;

import java.util.Arrays;
import java.util.List;

final class GrpcApi {

    static final String SUCCESS = "00000000";
    static final String ERR_PARAM = "10000001";
    static final String ERR_NOT_LOGIN = "10000002";
    static final String ERR_LOGIN_FAILED = "10000003";
    static final String ERR_NOT_FOUND = "10000004";
    static final String ERR_STATE = "10000005";

    static final Context.Key<String> TOKEN = Context.key("standin-session");

    private static final Metadata.Key<String> SESSION_KEY = Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER);
    private static final Metadata.Key<String> SID = Metadata.Key.of("sid", Metadata.ASCII_STRING_MARSHALLER);

    /** Puts the caller's session key (or sid) into the call's context. */
    static final ServerInterceptor SESSION = new ServerInterceptor() {
        @Override
        public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
            String token = headers.get(SESSION_KEY);
            if (token == null || token.isEmpty()) {
                token = headers.get(SID);
            }
            return Contexts.interceptCall(Context.current().withValue(TOKEN, token == null ? "" : token), call, headers, next);
        }
    };

    final Store store;

    GrpcApi(Store store) {
        this.store = store;
    }

    List<BindableService> services() {
        GrpcOrders orders = new GrpcOrders(this);
        GrpcMembership membership = new GrpcMembership(this);
        return Arrays.asList(new Account(), orders.addressService(), orders.checkoutService(),
                orders.cashDeskService(), orders.orderService(), membership.vipService(), membership.tipsService(),
                CodCalls.userService(this));
    }

    static Result ok() {
        return Result.newBuilder().setResult(true).setCode(SUCCESS).setMsg("success").build();
    }

    static Result fail(String code, String msg) {
        return Result.newBuilder().setResult(false).setCode(code).setMsg(msg).build();
    }

    Store.Session session() {
        return store.session(TOKEN.get());
    }

    Store.User user() {
        return store.user(session());
    }

    static <T> void reply(StreamObserver<T> out, T value) {
        out.onNext(value);
        out.onCompleted();
    }

    static UserInfo userInfo(Store store, Store.User u) {
        Store.Address ship = store.defaultAddress(u.id);
        return UserInfo.newBuilder()
                .setCustomersId(u.id)
                .setEmail(u.email)
                .setFirstName(u.firstName)
                .setLastName(u.lastName)
                .setNick(u.nick)
                .setPhoneNumber(u.phone)
                .setCountryId(u.countryId)
                .setDefaultCountryId(u.countryId)
                .setDefaultShipAddressId(ship == null ? 0 : ship.id)
                .setDefaultBillAddressId(ship == null ? 0 : ship.id)
                .setFullProfile(!u.firstName.isEmpty() && !u.lastName.isEmpty())
                .setCanPost(true)
                .build();
    }

    static AccountInfo accountInfo(Store store, Store.User u, String sessionKey) {
        Store.Address ship = store.defaultAddress(u.id);
        return AccountInfo.newBuilder()
                .setCustomersId(u.id)
                .setEmail(u.email)
                .setSessionKey(sessionKey)
                .setAddressId(ship == null ? 0 : ship.id)
                .setFullProfile(!u.firstName.isEmpty() && !u.lastName.isEmpty())
                .setCartMerge(true)
                .build();
    }

    /** account.Account: sign-in, registration, sign-out and the user's profile. */
    final class Account extends AccountGrpc.AccountImplBase {

        @Override
        public void login(LoginReq request, StreamObserver<LoginFakeResp> out) {
            Store.Session key = store.login(session(), request.getEmail(), request.getPassword());
            if (key == null) {
                reply(out, LoginFakeResp.newBuilder()
                        .setResult(fail(ERR_LOGIN_FAILED, "The email or password is incorrect")).build());
                return;
            }
            reply(out, LoginFakeResp.newBuilder().setResult(ok())
                    .setData(accountInfo(store, store.users.get(key.userId), key.token)).build());
        }

        @Override
        public void register(RegisterReq request, StreamObserver<RegisterFakeResp> out) {
            if (store.userByEmail(request.getEmail()) != null) {
                reply(out, RegisterFakeResp.newBuilder()
                        .setResult(fail(ERR_STATE, "This email is already registered")).build());
                return;
            }
            Store.User u = store.register(request.getEmail(), request.getPassword(), "", "");
            if (u == null) {
                reply(out, RegisterFakeResp.newBuilder().setResult(
                        fail(ERR_PARAM, "Please enter a valid email and a password of at least 6 characters")).build());
                return;
            }
            Store.Session key = store.login(session(), u.email, request.getPassword());
            reply(out, RegisterFakeResp.newBuilder().setResult(ok())
                    .setData(accountInfo(store, u, key.token)).build());
        }

        @Override
        public void logout(LogoutReq request, StreamObserver<LogoutFakeResp> out) {
            store.logout(session());
            reply(out, LogoutFakeResp.newBuilder().setResult(ok()).setData(Empty.getDefaultInstance()).build());
        }

        @Override
        public void getUserInfo(GetUserInfoReq request, StreamObserver<GetUserInfoFakeResp> out) {
            Store.User u = user();
            if (u == null) {
                reply(out, GetUserInfoFakeResp.newBuilder().setResult(fail(ERR_NOT_LOGIN, "Please sign in first")).build());
                return;
            }
            reply(out, GetUserInfoFakeResp.newBuilder().setResult(ok()).setData(userInfo(store, u)).build());
        }

        @Override
        public void modifyUserInfo(ModifyUserInfoReq request, StreamObserver<ModifyUserInfoFakeResp> out) {
            Store.User u = user();
            if (u == null) {
                reply(out, ModifyUserInfoFakeResp.newBuilder().setResult(fail(ERR_NOT_LOGIN, "Please sign in first")).build());
                return;
            }
            if (!request.getPassword().isEmpty()) {
                if (!store.passwordMatches(u.password, request.getExistingPassword())) {
                    reply(out, ModifyUserInfoFakeResp.newBuilder()
                            .setResult(fail(ERR_LOGIN_FAILED, "The current password is incorrect")).build());
                    return;
                }
                if (request.getPassword().length() < 6) {
                    reply(out, ModifyUserInfoFakeResp.newBuilder()
                            .setResult(fail(ERR_PARAM, "The password needs at least 6 characters")).build());
                    return;
                }
                u.password = request.getPassword();
            }
            if (!request.getFirstName().isEmpty()) {
                u.firstName = request.getFirstName();
            }
            if (!request.getLastName().isEmpty()) {
                u.lastName = request.getLastName();
            }
            if (!request.getNickname().isEmpty()) {
                u.nick = request.getNickname();
            }
            reply(out, ModifyUserInfoFakeResp.newBuilder().setResult(ok()).setData(Empty.getDefaultInstance()).build());
        }

        @Override
        public void userExist(UserExistReq request, StreamObserver<UserExistReqFakeResp> out) {
            boolean exists = store.userByEmail(request.getEmail()) != null;
            if (!exists && !request.getPhoneNumber().isEmpty()) {
                for (Store.User u : store.users.values()) {
                    exists |= request.getPhoneNumber().equals(u.phone);
                }
            }
            reply(out, UserExistReqFakeResp.newBuilder().setResult(ok())
                    .setData(UserExistResp.newBuilder().setExist(exists)).build());
        }
    }
}
