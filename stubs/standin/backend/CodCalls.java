/*
 * Local stand-in of the app's backend (not the real service): cash on delivery's phone check.
 * /sms/verifyCode/send issues a six-digit code for the phone ("+<code><number>") and keeps it for
 * the shopper; the text message would go out through an outside SMS service, which the stand-in
 * has not, so a test reads the code from the stand-in's state (BackendServer.sentSmsCode).
 * user.User/saveVerifiedPhone passes a phone ("code-number") that the shopper verified before, or
 * one sent with the code last issued for it; a passed phone is verified for the shopper and for
 * the order. A Firebase token is not checked here (no Firebase): a phone sent with one passes only
 * when verified before (BackendServer.verifyPhone). Cash on delivery is placed only for an order
 * whose phone passed.
 */
package standin.backend;

import com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp;
import com.velsatia.protoapi.user.SaveVerifiedPhoneReq;
import com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO;
import com.velsatia.protoapi.user.UserGrpc;

import java.security.SecureRandom;

import io.grpc.stub.StreamObserver;

import static standin.backend.GrpcApi.ERR_NOT_LOGIN;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.ok;
import static standin.backend.GrpcApi.reply;

final class CodCalls {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CodCalls() {
    }

    /** A phone's digits: "+1 212-555" and "1-212555" name one phone. */
    static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    /** /sms/verifyCode/send: a new code for the signed-in shopper's phone. */
    static com.google.gson.JsonElement sendCode(HttpApi api, HttpApi.Call c) {
        Store.User u = api.needUser(c);
        if (!c.need("phone").matches("\\+?[0-9 ()-]{6,20}")) {
            throw new HttpApi.ApiError(HttpApi.ERR_PARAM, "Please enter a valid phone number");
        }
        u.smsCodes.put(digits(c.p("phone")), String.format("%06d", RANDOM.nextInt(1_000_000)));
        return new com.google.gson.JsonPrimitive(true);
    }

    static UserGrpc.UserImplBase userService(GrpcApi grpc) {
        return new UserGrpc.UserImplBase() {
            @Override
            public void saveVerifiedPhone(SaveVerifiedPhoneReq request, StreamObserver<SaveVerifiedPhoneFakeResp> out) {
                Store.User u = grpc.user();
                if (u == null) {
                    reply(out, SaveVerifiedPhoneFakeResp.newBuilder().setResult(fail(ERR_NOT_LOGIN, "Please sign in first")).build());
                    return;
                }
                boolean checked;
                synchronized (grpc.store) {
                    String code = u.smsCodes.get(digits(request.getPhone()));
                    checked = u.verifiedPhones.contains(request.getPhone())
                            || (code != null && code.equals(request.getVerificationCode()));
                    Store.Order o = grpc.store.orders.get((int) request.getOrderId());
                    if (checked) {
                        u.verifiedPhones.add(request.getPhone());
                        if (o != null && o.userId == u.id) {
                            o.codPhone = request.getPhone();
                        }
                    }
                }
                reply(out, SaveVerifiedPhoneFakeResp.newBuilder().setResult(ok())
                        .setData(SaveVerifiedPhoneResultDTO.newBuilder().setChecked(checked)).build());
            }
        };
    }
}
