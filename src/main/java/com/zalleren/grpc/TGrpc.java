/*
 * Process-wide gRPC settings held in one lazily created instance: host, port, timeout, debug flag,
 * cookie, user agent, extra headers and callbacks, read by HeaderClientInterceptor during calls.
 * getChannel returns a channel set through setChannel, or else a TLS ManagedChannel for host:port
 * wrapped with a HeaderClientInterceptor over a fresh getMetadataMap. builder writes straight into
 * the same instance, so build returns the shared object. getGrpcUrl throws while the host is
 * unset, so it must be set before getChannel.
 */
package com.zalleren.grpc;

import android.os.Handler;
import android.text.TextUtils;

import com.zalleren.TRpc;

import io.grpc.Channel;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TGrpc {

    public boolean isDebug;
    public String grpcUrl;
    public int port;
    /**
     * 15 * 1000 with MILLISECONDS below gives a 15 s default deadline.
     */
    public long timeOutDuration = 15 * 1000;
    public TimeUnit timeOutUnit = TimeUnit.MILLISECONDS;
    public String customerCookie;
    public String userAgent;
    public TRpc.IVolleyError iNetWorkError;
    /**
     * Merged last in getMetadataMap, so equal keys replace content-type, cookie and user-agent.
     */
    public Map<String, String> headers = new HashMap<>();
    /**
     * Built once by getMetadata from headers; later changes to headers do not reach it.
     */
    public Metadata metadata;
    public Channel channel;
    /**
     * Rebuilt only when the host:port string differs from managedChannelTarget.
     */
    private ManagedChannel managedChannel;
    private String managedChannelTarget;
    public Handler handler;
    public TRpc.ILog logJson;
    public IRespInvalidTokenListener mRespInvalidTokenListener;

    public interface IRespHeaderListener {
        void header(Metadata respHeader);
    }

    //Callback for response headers
    public IRespHeaderListener headerListener;

    public interface IRespInvalidTokenListener {
        void logout();
    }

    public static TGrpc grpc;
    public static synchronized TGrpc getInstance() {
        if(grpc == null) {
            grpc = new TGrpc();
        }
        return grpc;
    }

    /**
     * The managed channel is built once per host and port and reused unless setChannel was given
     * one. Headers are captured from getMetadataMap on each call.
     */
    public Channel getChannel() {
        // The managed channel is shared, but each call makes a new interceptor and wrapper, so
        // header changes affect only channels fetched later. Example: host changes from h1 to h2,
        // so the h1 channel is shut down and a new one built.
        Channel channel = this.channel;
        if(channel == null) {
            HeaderClientInterceptor headerClientInterceptor =  new HeaderClientInterceptor(TGrpc.getInstance().getMetadataMap());
            String target = TGrpc.getInstance().getGrpcUrl() + ":" + TGrpc.getInstance().getPort();
            // Guards the compare-and-replace so concurrent callers do not each build a channel.
            synchronized (this) {
                if (managedChannel == null || !target.equals(managedChannelTarget)) {
                    if (managedChannel != null) {
                        // gRPC's shutdown lets calls already in progress finish and refuses new
                        // ones.
                        managedChannel.shutdown();
                    }
                    managedChannelTarget = target;
                    // TLS transport; the channel goes idle after 1000 ms without calls.
                    managedChannel = ManagedChannelBuilder
                            .forAddress(TGrpc.getInstance().getGrpcUrl(), TGrpc.getInstance().getPort())
                            .useTransportSecurity()
                            .idleTimeout(1000, TimeUnit.MILLISECONDS)
                            .maxInboundMessageSize(1024 * 1024 * 1204)
                            .build();
                }
                channel = ClientInterceptors.intercept(managedChannel, headerClientInterceptor);
            }
        }
        return channel;
    }

    public void setChannel(Channel newChannel) {
        this.channel = newChannel;
    }

    public String getCustomerCookie() {
        return customerCookie;
    }

    public void setCustomerCookie(String customerCookie) {
        this.customerCookie = customerCookie;
    }

    public String getGrpcUrl() {
        // Throws NullPointerException for a null or empty host.
        if(grpcUrl == null ||grpcUrl.isEmpty()) {
            throw new NullPointerException("TGrpc.setGrpcUrl must be called before using!!");
        }
        return grpcUrl;
    }

    public void setGrpcUrl(String grpcUrl) {
        this.grpcUrl = grpcUrl;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public IRespHeaderListener getHeaderListener() {
        return headerListener;
    }

    public void setHeaderListener(IRespHeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public TRpc.ILog getLogJson() {
        return logJson;
    }

    public void setLogJson(TRpc.ILog logJson) {
        // Null is ignored here, while builder.setLogJson assigns null as given.
        if(logJson != null) {
            this.logJson = logJson;
        }
    }

    public Metadata getMetadata() {
        if(metadata == null) {
            metadata = new Metadata();
            if (headers != null) {
                for (String key : headers.keySet()) {
                    Metadata.Key<String> metakey = Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER);
                    metadata.put(metakey, headers.get(key));
                }
            }
        }
        return metadata;
    }

    public Map<String, String> getMetadataMap() {
        // Returns a new map each call. Example: customerCookie "a=1" and headers {"cookie":"b=2"}
        // give cookie "b=2", since putAll runs last.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "application/grpc");
        if(!TextUtils.isEmpty(customerCookie)) {
            headerMap.put("cookie", customerCookie);
        }
        if(!TextUtils.isEmpty(userAgent)) {
            headerMap.put("user-agent", userAgent);
        }
        if (headers != null) {
            headerMap.putAll(headers);
        }
        return headerMap;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public IRespInvalidTokenListener getRespInvalidTokenListener() {
        return mRespInvalidTokenListener;
    }

    public void setRespInvalidTokenListener(IRespInvalidTokenListener respInvalidTokenListener) {
        this.mRespInvalidTokenListener = respInvalidTokenListener;
    }

    /**
     * Read at each interceptCall, so the new timeout applies to the next call, even on an existing
     * channel.
     */
    public void setTimeOut(long duration, TimeUnit unit) {
        this.timeOutDuration = duration;
        this.timeOutUnit = unit;
    }

    public long getTimeOutDuration() {
        return timeOutDuration;
    }

    public TimeUnit getTimeOutUnit() {
        return timeOutUnit;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }


    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public TRpc.IVolleyError getiNetWorkError() {
        return iNetWorkError;
    }

    public void setiNetWorkError(TRpc.IVolleyError iNetWorkError) {
        this.iNetWorkError = iNetWorkError;
    }

    /**
     * Each builder targets the singleton, so setters from different builders affect the same
     * instance.
     */
    public static class builder {
        public TGrpc target;
        public builder() {
            target = TGrpc.getInstance();
        }

        public builder setGrpcUrl(String url) {
            target.grpcUrl= url;
            return this;
        }

        public builder setPort(int port) {
            target.port = port;
            return this;
        }

        public builder setLogJson(TRpc.ILog log) {
            target.logJson = log;
            return this;
        }

        public builder setTimeOut(long duration, TimeUnit unit) {
            target.setTimeOut(duration, unit);
            return this;
        }

        public builder setHandler(Handler handler) {
            target.handler = handler;
            return this;
        }

        public builder isDebug(boolean debug) {
            target.isDebug = debug;
            return this;
        }

        public TGrpc build() {
            return target;
        }
    }

}
