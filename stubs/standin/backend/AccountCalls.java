/*
 * Local stand-in of the app's backend (not the real service): the sign-in pages' calls that the
 * other files don't answer — the register page's invite tip (shown when the saved invite code is
 * a stored user's, as the stand-in's invite links carry the inviter's id) — answered from the
 * call and the stand-in's stored users.
 */
package standin.backend;

import com.google.gson.JsonObject;

final class AccountCalls {

    private final HttpApi api;

    AccountCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        api.zeus.put("/inviteNewUser/getInviteRegisterBeforeTip", c -> {
            int inviter = c.i("inviteCode", -1);
            JsonObject o = new JsonObject();
            o.addProperty("displayTips", api.store.users.containsKey(inviter));
            return o;
        });
    }
}
