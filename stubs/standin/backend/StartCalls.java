/*
 * Local stand-in of the app's backend (not the real service): the calls of the start chain and
 * the account tab that the other files don't answer — whether the session is signed in (the
 * splash asks), a forgotten password (a stored user's email is accepted, any other refused; no
 * mail is sent), and the account page's personal-centre messages — each answered from the call's
 * session and the stand-in's stored state.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class StartCalls {

    private final HttpApi api;

    StartCalls(HttpApi api) {
        this.api = api;
    }

    void register() {
        Map<String, HttpApi.Handler> m = api.vela;
        m.put("vela.user.isLogin", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_login", api.store.user(api.session(c)) != null);
            return o;
        });
        m.put("vela.user.password.forget", c -> {
            if (api.store.userByEmail(c.need("email")) == null) {
                throw new HttpApi.ApiError(HttpApi.ERR_NOT_FOUND, "This email is not registered");
            }
            return new JsonObject();
        });
        // The stand-in keeps no messages for the personal centre: the list is empty for everyone.
        api.zeus.put("/users/getPersonalCenterMessageList", c -> {
            JsonObject o = new JsonObject();
            o.add("contentList", new JsonArray());
            return o;
        });
    }
}
