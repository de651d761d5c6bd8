package com.zalleren.android.model;

/**
 * The payment configuration of a currency (PaymentConfigInfosRequest, read with Gson); its logos
 * are shown by PaymentLogoImagesAdapter.
 */
public class PaymentConfigInfosResult {

    public static class PaymentConfigLogoBean {
        public String logo;
    }
}
