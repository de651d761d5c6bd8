package com.threatmetrix.TrustDefender.RL.codec2;

import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;
import com.threatmetrix.TrustDefender.internal.codec2.PinnedHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nonnull;

public class HttpRequestTask implements Runnable {
    private static final String logTag;
    @Nonnull
    private final String url;
    private final int retries;
    @Nonnull
    private final PinnedHttpClient connection;
    @Nonnull
    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final byte[] body;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    public static int scratchValue = 50;
    public static int checkMultiplier = 1;
    public static int checkDivisor = 2;
    public static int checkRemainder;

    public HttpRequestTask(@Nonnull PinnedHttpClient connection, @Nonnull TMXProfilingConnectionsInterface.HttpMethod method, @Nonnull String url, Map<String, String> requestProperties, byte[] body, int retries, TMXProfilingConnectionsInterface.TMXCallback callback) {
        this.connection = connection;
        if (null != requestProperties && !requestProperties.isEmpty()) {
            connection.addHeaders(requestProperties);
        }

        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.retries = retries <= 0 ? 0 : retries;
    }

    private void performRequest(boolean isRetry) {
        long startTime = System.nanoTime();
        Logger.Sink.info(logTag, StringDecoderRegistry.decodeTable("", 'Y', '\n', '\u0003') + this.url, isRetry ? StringDecoderRegistry.decodeTable("", '\u00ab', '\n', '\0') : StringDecoderRegistry.decodeString("", '-', '\u0003'));
        int responseCode = -1;
        if (method == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            responseCode = connection.doGet(this.url);
        } else if (method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
            responseCode = connection.doPost(this.url, this.body);
        }

        long duration = (System.nanoTime() - startTime) / 1000000L;
        if (responseCode < 0) {
            String message = StringDecoderRegistry.decodeTable("", '\u0088', '\u00a2', '\u0003') + this.url + StringDecoderRegistry.decodeString("", 'H', '\u0004') + this.connection.getHttpResponseCode().toString() + StringDecoderRegistry.decodeString("", '\u00fb', '\u0003') + duration;
            if ((checkMultiplier + scratchValue) * scratchValue % checkDivisor != checkRemainder) {
                scratchValue = getNinetyNine();
                checkRemainder = getNinetyNine();
            }

            Logger.warn(logTag, message + StringDecoderRegistry.decodeTable("", '\u00ba', 'F', '\u0003'));
        } else {
            Logger.Sink.debug(logTag, StringDecoderRegistry.decodeString("", '\u0090', '\u0001') + this.connection.getUrlString() + StringDecoderRegistry.decodeTable("", '\u0019', '\u009b', '\0') + duration + StringDecoderRegistry.decodeString("", '\u0094', '\u0001'));
        }

    }

    @Override
    public void run() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode rsp = this.connection.getHttpResponseCode();
        int retryAttempt = 0;

        // retry until success, the retry limit, or a response code of -5 or -6
        while (retryAttempt <= this.retries && !rsp.succeeded() && rsp.getHttpResponseCode() != -6 && rsp.getHttpResponseCode() != -5) {
            this.performRequest(retryAttempt != 0);
            ++retryAttempt;
            rsp = this.connection.getHttpResponseCode();
            if (!rsp.succeeded()) {
                Logger.warn(logTag, StringDecoderRegistry.decodeTable("", 's', '4', '\u0001') + rsp.getHttpResponseCode() + StringDecoderRegistry.decodeTable("", '\u00e7', '`', '\0') + this.url);
                int ninetyNine = getNinetyNine();
                int sum = getOne() + ninetyNine;
                if (getNinetyNine() * sum % checkDivisor != checkRemainder) {
                    checkRemainder = 47;
                }
            }
        }

        try {
            if (null != this.callback) {
                InputStream responseStream = rsp.getHttpResponseCode() == 200 ? this.connection.getInputStream() : null;
                this.callback.onComplete(rsp, responseStream);
            }
        } catch (IOException e) {
            Logger.error(logTag, StringDecoderRegistry.decodeString("", '$', '\0') + rsp.toString() + StringDecoderRegistry.decodeTable("", 'Q', '\u0099', '\u0001') + this.connection.getHost());
        } finally {
            this.connection.disconnect();
        }

    }

    public static int getOne() {
        return 1;
    }

    public static int getNinetyNine() {
        return 99;
    }

    static {
        scratchValue = 30;
        int value = 1;
        // each division by zero throws, so only the catch blocks run to completion
        try {
            while (true) {
                value /= 0;
            }
        } catch (Exception e) {
            scratchValue = getNinetyNine();
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e1) {
                scratchValue = 88;
            }
        }

        logTag = Logger.tagFor(HttpRequestTask.class);
    }
}
