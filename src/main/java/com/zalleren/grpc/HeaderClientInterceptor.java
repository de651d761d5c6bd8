/*
 * gRPC client interceptor that puts the given headers on each outgoing call, applies TGrpc's
 * timeout as a deadline, and records each call in a per-call NetworkLogRequest and HttpModal. Sent
 * messages are serialized with Gson and, in debug mode, flattened by getMap into the modal's args.
 * The response listener stores response headers in onHeaders, hands them to TGrpc's header
 * listener and the log in onMessage, and in onClose fills status, error text and elapsed time.
 * Methods refused by TRpc's URL checker get a stub call that closes with UNAVAILABLE at start and
 * never uses the channel.
 */
package com.zalleren.grpc;

import android.text.TextUtils;
import android.util.Log;

import com.zalleren.HttpModal;
import com.zalleren.TRpc;
import com.zalleren.util.GsonUtils;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeaderClientInterceptor implements ClientInterceptor {

  public final static String TAG = "HeaderClientInterceptor";
  /**
   * Read at each call start, so later changes to the same map object show up in later calls.
   */
  public Map<String,String> mHeaderMap;
  /**
   * Keys dropped when flattening request JSON in getMap and setNginxLogRequestParams.
   */
  public static List<String> filters = ListHelper.of("memoizedSerializedSize","unknownFields",
          "memoizedHashCode","bitField0_");

  public HeaderClientInterceptor( Map<String,String> map) {
    mHeaderMap = map;
  }

  /**
   * Walks the object's keys, drops filtered ones and strips one trailing underscore; values whose
   * text starts with "{" become nested maps, "[" values stay as array JSON text, and all else
   * becomes String.valueOf, so JSON null becomes "null". On a parse failure the entries added so
   * far are returned. Example: {"name_":"a","ids_":[1,2],"memoizedHashCode":0} gives {name="a",
   * ids="[1,2]"}.
   */
  @SuppressWarnings("IllegalCatch")
  public static Map<String, Object> getMap(String reqStr) {
    Map<String, Object> map = new HashMap<>();
    try {
      JSONObject json = new JSONObject(reqStr);
      Iterator it = json.keys();
      while (it.hasNext()) {
        String key = (String) it.next();
        if (!filters.contains(key)) {
          Object value = json.get(key);
          if(key.endsWith("_")) {
            key = key.substring(0, key.length() - 1);
          }

          String alle = String.valueOf(value);
          if (alle.startsWith("{")) {
            map.put(key, getMap(alle));
          } else if (alle.startsWith("[")) {
            JSONArray jaArrays = new JSONArray(alle);
            map.put(key, jaArrays.toString());
          } else {
            map.put(key, alle);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return map;
  }

  /**
   * Empty string for a null descriptor, so log fields are never null from this helper.
   */
  private <ReqT, RespT> String getMethodName(MethodDescriptor<ReqT, RespT> method) {
    return method==null?"":method.getFullMethodName();
  }

  /**
   * Replaces log.request with a new map of the non-filtered entries, also excluding
   * NetworkLogRequest.filtersUserInfo keys, with one trailing underscore removed from each key.
   */
  private void setNginxLogRequestParams(Map<String, Object> data, NetworkLogRequest log) {
    log.request = new HashMap();
    Iterator bIt = data.keySet().iterator();
    while(bIt.hasNext()) {
      String key = (String) bIt.next();
      if (!filters.contains(key) && !NetworkLogRequest.filtersUserInfo.contains(key)) {
        String showKey = key;
        if(key.endsWith("_")) {
          showKey = key.substring(0, key.length() - 1);
        }
        log.request.put(showKey,data.get(key));
      }
    }
  }

  /**
   * Only in debug mode, modal.args becomes {"args": flattened request} with apiType 0;
   * serialization errors are printed and swallowed so sending is not affected.
   */
  public <ReqT> void addReqParams(HttpModal modal, ReqT reqT, NetworkLogRequest log) {
    try {
      String reqStr = GsonUtils.getGsonInstance().toJson(reqT);
      if (TGrpc.getInstance().isDebug() && TGrpc.getInstance().isDebug()) {
        modal.args = new HashMap<>();
        modal.apiType = 0;
        modal.args.put("args", getMap(reqStr));
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  /**
   * The deadline is counted from this interception. Example: the default 15000 ms unit
   * MILLISECONDS fails a call still open 15 s later with DEADLINE_EXCEEDED.
   */
  @Override
  public <ReqT, RespT> ClientCall<ReqT, RespT>
        interceptCall(MethodDescriptor<ReqT, RespT> method,
                      CallOptions callOptions, Channel next) {
    // Calls are wrapped only if the method is unnamed, no URL checker is set, or the checker
    // rejects the method name; otherwise a call that closes with an error at start is returned.
    if (!(method != null && !TextUtils.isEmpty(method.getFullMethodName())
      && TRpc.getInstance().getUrlUtils() != null
      && !TRpc.getInstance().getUrlUtils().urlAvailable(method.getFullMethodName()))) {
      //time out
      callOptions = callOptions.withDeadlineAfter(
              TGrpc.getInstance().getTimeOutDuration(),
              TGrpc.getInstance().getTimeOutUnit());

      // One wrapper per call, so mModal and nginxLog are that call's state, shared by sendMessage,
      // start and the listener callbacks.
      return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
        HttpModal mModal=new HttpModal();
        private NetworkLogRequest nginxLog = new NetworkLogRequest();

        @Override
        public void sendMessage(ReqT message) {
          super.sendMessage(message);
          // Runs after the delegate has the message; with several messages each call overwrites
          // modal.args.
          addReqParams(mModal, message, nginxLog);
        }

        @Override
        public void start(Listener<RespT> responseListener, Metadata headers) {
          /* put custom header */
          if (mHeaderMap!=null){
            // Each key must be a valid ASCII metadata name, or Metadata.Key.of throws and the call
            // fails to start.
            for (String key:mHeaderMap.keySet()) {
              headers.put(Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER), mHeaderMap.get(key));
            }
          }

          nginxLog.method = getMethodName(method);
          // start time, turned into the duration when the call closes
          nginxLog.duration = System.currentTimeMillis();
          // Called after method and start time are set, before the call starts.
          nginxLog.startGRPC();

          if (TGrpc.getInstance().isDebug()) {
            Log.i(TAG, "header send to server:" + headers);
          }

          ForwardingClientCallListener.SimpleForwardingClientCallListener listener = null;
          listener = new ForwardingClientCallListener.SimpleForwardingClientCallListener
                  <RespT>(responseListener) {

            // Turns the stored start time into elapsed milliseconds in place; on an exception the
            // duration is set to 0.
            private void getHttpDuration(NetworkLogRequest nginxLog2) {
              try {
                long duration = System.currentTimeMillis()
                        - nginxLog2.duration;
                nginxLog2.duration = duration;
              } catch (Exception ex) {
                ex.printStackTrace();
                nginxLog2.duration = 0;
              }
            }

            @Override
            public void onClose(Status stsResp, Metadata headers) {
              // The app's listener receives the close before any logging, and the try block keeps
              // logging failures from escaping.
              super.onClose(stsResp, headers);
              try {
                String apiPath = getMethodName(method);
                String url = "grpc://" + TGrpc.getInstance().getGrpcUrl() + "/" + apiPath;
                boolean isSuccess = stsResp.isOk();
                nginxLog.successes = isSuccess;
                nginxLog.setStatusType(stsResp.getCode());
                if (!isSuccess) {
                  nginxLog.api = url;
                  nginxLog.responds_status = "fail";
                  if (stsResp.getCause() != null) {
                    // Error text is the cause's message when there is a cause, otherwise the
                    // status description, which may be null.
                    nginxLog.responds_error = stsResp.getCause() != null ?
                            stsResp.getCause().getMessage() : "";
                  } else {
                    nginxLog.responds_error = stsResp.getDescription();
                  }
                  getHttpDuration(nginxLog);
                  if (TGrpc.getInstance().getiNetWorkError() != null) {
                    TGrpc.getInstance().getiNetWorkError().onVolleyError(
                            stsResp.asException(), url);
                  }

                  if (TGrpc.getInstance().isDebug()) {
                    // In debug mode a failed call is logged with the Status as its response and no
                    // response headers.
                    mModal.header = mHeaderMap;
                    mModal.url = next.authority();
                    mModal.methodName = url;
                    mModal.response = stsResp;
                    mModal.respHeader = null;
                    TGrpc.getInstance().getLogJson().LogHttp(mModal);
                  }
                } else {
                  nginxLog.api = url;
                  nginxLog.responds_status = "success";
                  getHttpDuration(nginxLog);
                }
                nginxLog.endHttpTransaction();
              } catch (Exception ex) {
                ex.printStackTrace();
              }
            }

            @Override
            public void onHeaders(Metadata headers) {
              if (TGrpc.getInstance().isDebug()) {
                Log.i(TAG, "header received from server:" + headers);
              }
              super.onHeaders(headers);
              mModal.respHeader = headers;
            }

            @Override
            public void onMessage(RespT message) {
              super.onMessage(message);
              mModal.header = mHeaderMap;
              String methodName = method != null ? method.getFullMethodName() : "";
              mModal.url = next.authority();
              mModal.methodName = methodName;
              mModal.response = message;
              if (TGrpc.getInstance().getHeaderListener() != null) {
                TGrpc.getInstance().getHeaderListener().
                        header(mModal.respHeader);
              }
              mModal.respHeader = null;
              TGrpc.getInstance().getLogJson().LogHttp(mModal);
            }
          };
          super.start(listener, headers);
        }
      };
    }
    // The stub's start closes at once with UNAVAILABLE naming the method; its other methods do
    // nothing, so no request reaches the network.
    final String rejectedName = getMethodName(method);
    return new ClientCall<ReqT, RespT>() {
      @Override
      public void start(Listener<RespT> responseListener, Metadata headers) {
        responseListener.onClose(Status.UNAVAILABLE.withDescription(
                "Method not available: " + rejectedName), new Metadata());
      }

      @Override
      public void request(int numMessages) {
      }

      @Override
      public void cancel(String message, Throwable cause) {
      }

      @Override
      public void halfClose() {
      }

      @Override
      public void sendMessage(ReqT message) {
      }
    };
  }
}
