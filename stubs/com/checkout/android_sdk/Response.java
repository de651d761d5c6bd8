/*
 * Stand-in for the outside card-form SDK com.checkout.android_sdk (not in the tree, not served):
 * the answers of its card tokenisation service.
 */
package com.checkout.android_sdk;

public class Response {

    public static class CardTokenisationResponse {
        public String type;
        public String token;
        public String scheme;
        public String bin;
        public String last4;
        public String issuerCountry;
        public int cardExpiryMonth;
        public int cardExpiryYear;
    }

    public static class CardTokenisationFail {
        public String errorType;
        public String[] errorCodes;

        public CardTokenisationFail(String errorType, String[] errorCodes) {
            this.errorType = errorType;
            this.errorCodes = errorCodes;
        }
    }
}
