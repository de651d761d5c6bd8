/*
 * Stand-in for the card tokenisation web service behind com.checkout.android_sdk (outside, not
 * served): a plain local answer, no network. A key is needed; the token is made up locally.
 */
package com.checkout.android_sdk.network;

import com.checkout.android_sdk.Response;
import com.checkout.android_sdk.Utils;

import java.util.UUID;

public class TokenisationService {

    public interface Listener {
        void onSuccess(Response.CardTokenisationResponse response);

        void onFail(Response.CardTokenisationFail fail);

        void onNetworkError(NetworkError error);
    }

    public static void tokenise(Utils.Environment environment, String key, String number,
                                String month, String year, String cvv, Listener listener) {
        if (key == null || key.isEmpty()) {
            listener.onFail(new Response.CardTokenisationFail("request_invalid", new String[]{"public_key_required"}));
            return;
        }
        String digits = Utils.CardUtils.sanitizeEntry(number);
        Response.CardTokenisationResponse response = new Response.CardTokenisationResponse();
        response.type = "card";
        // Environment only changes the token prefix here; the SDK's service uses it to choose
        // between the sandbox and live servers.
        response.token = "tok_" + (environment == Utils.Environment.SANDBOX ? "sbx_" : "") + UUID.randomUUID().toString().replace("-", "");
        response.scheme = Utils.CardUtils.getType(digits).name();
        response.bin = digits.substring(0, Math.min(6, digits.length()));
        response.last4 = digits.substring(Math.max(0, digits.length() - 4));
        response.issuerCountry = null;
        int y = Integer.parseInt(Utils.CardUtils.sanitizeEntry(year));
        response.cardExpiryMonth = Integer.parseInt(Utils.CardUtils.sanitizeEntry(month));
        response.cardExpiryYear = y < 100 ? y + 2000 : y;
        listener.onSuccess(response);
    }
}
