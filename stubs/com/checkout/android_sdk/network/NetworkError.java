/*
 * Stand-in for the outside card-form SDK com.checkout.android_sdk (not in the tree, not served):
 * a failure to reach the tokenisation service.
 */
package com.checkout.android_sdk.network;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
