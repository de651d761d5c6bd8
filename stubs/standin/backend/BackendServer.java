/*
 * Local stand-in of the app's backend (not the real service): starts and stops the stand-in
 * server on 127.0.0.1 — an HTTP server for the Zeus and Vela JSON APIs and the placeholder images,
 * and a plaintext gRPC server on a port ending in 082 (GrpcHelper keeps only such ports).
 *
 * The app is pointed at it through MatchInterfaceFactory's host setting: the system property
 * "zalleren.match.host" (or MatchInterfaceFactory.setHost) set to hostSetting(), and, when the
 * gRPC port is not 8082, MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(grpcHost()).
 */
package standin.backend;

import com.sun.net.httpserver.HttpServer;

import io.grpc.BindableService;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The gRPC ports tried, in order: each ends in 082. */
    private static final int[] GRPC_PORTS = {8082, 18082, 28082, 38082, 48082, 58082, 9082, 19082, 29082, 39082, 49082, 59082};

    private static Store sStore;

    private static HttpServer sHttp;

    private static Server sGrpc;

    private BackendServer() {
    }

    /** The ports of a running stand-in. */
    public static final class Ports {
        public final int http;
        public final int grpc;

        Ports(int http, int grpc) {
            this.http = http;
            this.grpc = grpc;
        }
    }

    /** Starts the stand-in with a fresh state on free ports of 127.0.0.1; a running one is returned as it is. */
    public static synchronized Ports start() throws IOException {
        if (sHttp != null) {
            return ports();
        }
        sStore = Store.load();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        HttpApi api = new HttpApi(sStore);
        http.createContext("/", api::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-backend-http");
            t.setDaemon(true);
            return t;
        }));
        GrpcApi grpcApi = new GrpcApi(sStore);
        IOException last = null;
        for (int port : GRPC_PORTS) {
            if (!free(loopback, port)) {
                continue;
            }
            OkHttpServerBuilder b = OkHttpServerBuilder.forPort(new InetSocketAddress(loopback, port), InsecureServerCredentials.create());
            for (BindableService s : grpcApi.services()) {
                b.addService(ServerInterceptors.intercept(s, GrpcApi.SESSION, TicketPayCalls.currency(sStore)));
            }
            try {
                sGrpc = b.build().start();
                break;
            } catch (IOException e) {
                last = e;
            }
        }
        if (sGrpc == null) {
            throw last != null ? last : new IOException("No free gRPC port ending in 082");
        }
        http.start();
        sHttp = http;
        sStore.httpHost = hostSetting();
        return ports();
    }

    private static boolean free(InetAddress address, int port) {
        try (ServerSocket s = new ServerSocket(port, 1, address)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized Ports ports() {
        return sHttp == null ? null : new Ports(sHttp.getAddress().getPort(), sGrpc.getPort());
    }

    /** The value of MatchInterfaceFactory's host setting ("host:port" of the HTTP side). */
    public static synchronized String hostSetting() {
        return "127.0.0.1:" + sHttp.getAddress().getPort();
    }

    /** "host:port" of the gRPC side, for MatchInterface.setGrpcApiHost. */
    public static synchronized String grpcHost() {
        return "127.0.0.1:" + sGrpc.getPort();
    }

    public static synchronized void stop() {
        if (sHttp != null) {
            sHttp.stop(0);
            sHttp = null;
        }
        if (sGrpc != null) {
            sGrpc.shutdownNow();
            sGrpc = null;
        }
        sStore = null;
    }

    /**
     * A test's own call standing in for the outside payment service: reports the order paid (card
     * and pay-later orders stay unpaid otherwise). False when there is no such unpaid order.
     */
    public static synchronized boolean markPaid(int orderId) {
        return sStore != null && sStore.markPaid(orderId);
    }

    /** A test's own call standing in for the warehouse: ships a paid or cash-on-delivery order. */
    public static synchronized boolean ship(int orderId) {
        return sStore != null && sStore.ship(orderId);
    }

    /** A test's own call standing in for the outside SMS service: the user has verified this phone ("code-number"). */
    public static synchronized boolean verifyPhone(String email, String phone) {
        if (sStore == null) {
            return false;
        }
        synchronized (sStore) {
            for (Store.User u : sStore.users.values()) {
                if (u.email.equalsIgnoreCase(email)) {
                    u.verifiedPhones.add(phone);
                    return true;
                }
            }
        }
        return false;
    }

    /** The SMS code the stand-in last sent the user for cash on delivery to this phone (any form of its digits); null if none. */
    public static synchronized String sentSmsCode(String email, String phone) {
        if (sStore == null) {
            return null;
        }
        synchronized (sStore) {
            for (Store.User u : sStore.users.values()) {
                if (u.email.equalsIgnoreCase(email)) {
                    return u.smsCodes.get(CodCalls.digits(phone));
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        Ports p = start();
        System.out.println("Backend stand-in: HTTP 127.0.0.1:" + p.http + ", gRPC 127.0.0.1:" + p.grpc);
        System.out.println("Point the app at it: -Dzalleren.match.host=" + hostSetting()
                + (p.grpc == 8082 ? "" : " and setGrpcApiHost(\"" + grpcHost() + "\")"));
        Thread.currentThread().join();
    }
}
