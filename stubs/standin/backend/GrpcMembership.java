/*
 * Local stand-in of the app's backend (not the real service): the membership services the
 * checkout asks (vip.Vip and tips.Tips), answered from the data file's "vip" entry. Membership is
 * paid for outside the stand-in, so no user holds one: getVipInfo answers "not a member".
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.velsatia.protoapi.tips.TipsGrpc;
import com.velsatia.protoapi.tips.TipsOuterClass;
import com.velsatia.protoapi.vip.VipGrpc;
import com.velsatia.protoapi.vip.VipOuterClass;

import io.grpc.stub.StreamObserver;

import static standin.backend.GrpcApi.ERR_NOT_FOUND;
import static standin.backend.GrpcApi.ERR_NOT_LOGIN;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.ok;
import static standin.backend.GrpcApi.reply;

final class GrpcMembership {

    private final GrpcApi grpc;

    private final Store store;

    GrpcMembership(GrpcApi grpc) {
        this.grpc = grpc;
        this.store = grpc.store;
    }

    private JsonObject vip() {
        return store.catalogue.getAsJsonObject("vip");
    }

    private String currency() {
        Store.Session s = grpc.session();
        return s == null ? "USD" : s.currency;
    }

    VipService vipService() {
        return new VipService();
    }

    TipsService tipsService() {
        return new TipsService();
    }

    final class VipService extends VipGrpc.VipImplBase {

        @Override
        public void getVipInfo(VipOuterClass.GetVipInfoReq request, StreamObserver<VipOuterClass.GetVipInfoFakeResp> out) {
            if (grpc.user() == null) {
                reply(out, VipOuterClass.GetVipInfoFakeResp.newBuilder().setResult(fail(ERR_NOT_LOGIN, "Please sign in first")).build());
                return;
            }
            reply(out, VipOuterClass.GetVipInfoFakeResp.newBuilder().setResult(ok())
                    .setData(VipOuterClass.GetVipInfoResp.newBuilder().setVipValid(false).setExpiresTime(0)).build());
        }

        @Override
        public void getAvailableVipRule(VipOuterClass.GetAvailableVipRuleReq request, StreamObserver<VipOuterClass.GetVipRuleFakeResp> out) {
            String cur = currency();
            reply(out, VipOuterClass.GetVipRuleFakeResp.newBuilder().setResult(ok()).setData(VipOuterClass.VipRuleInfo.newBuilder()
                    .setVipShippingFeeStr(cur + " " + store.show(Store.money(vip().get("shipping_fee").getAsDouble()), cur))
                    .setVipTipLite(vip().get("tip").getAsString())).build());
        }

        @Override
        public void getManageVipAmountInfo(VipOuterClass.GetManageVipAmountReq request,
                StreamObserver<VipOuterClass.GetManageVipAmountInfoFakeResp> out) {
            String cur = currency();
            String amount = store.show(Store.money(vip().get("fee").getAsDouble()), cur);
            reply(out, VipOuterClass.GetManageVipAmountInfoFakeResp.newBuilder().setResult(ok()).setData(
                    VipOuterClass.GetManageVipAmountInfoResp.newBuilder().setAmount(amount).setAmountStr(cur + " " + amount)).build());
        }
    }

    final class TipsService extends TipsGrpc.TipsImplBase {

        @Override
        public void getTips(TipsOuterClass.GetTipsReq request, StreamObserver<TipsOuterClass.GetTipsFakeResp> out) {
            if (request.getVipRuleId() != vip().get("rule_id").getAsLong()) {
                reply(out, TipsOuterClass.GetTipsFakeResp.newBuilder().setResult(fail(ERR_NOT_FOUND, "Unknown membership rule")).build());
                return;
            }
            reply(out, TipsOuterClass.GetTipsFakeResp.newBuilder().setResult(ok()).setData(TipsOuterClass.GetTipsResp.newBuilder()
                    .addTipsMap(TipsOuterClass.TipsMap.newBuilder()
                            .setTipsTypeEnum(TipsOuterClass.TipsTypeEnum.OPEN_VIP_AGREEMENT_TIPS)
                            .setContent(vip().get("agreement").getAsString()))).build());
        }
    }
}
