package com.threatmetrix.TrustDefender.RL.codec2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public static int guardStep = 1;
    public static int guardExpected;
    public static int guardModulus;
    public static int guardSeed;
    private static final String TAG;
    private SSLSocketFactory delegate;

    static {
        guardSeed = 76;
        guardModulus = 2;
        guardSeed = nextGuardSeed();
        TAG = Logging.tagFor(TlsSocketFactory.class);
    }

    public TlsSocketFactory() {
        try {
            final SSLContext sslContext = SSLContext.getInstance(EncodedStrings.decodeTwoSeeds("", '7', '\u00cf', '\0'));
            sslContext.init(null, null, null);
            delegate = sslContext.getSocketFactory();
        } catch (final GeneralSecurityException gse) {
            Logging.Log.error(TAG, EncodedStrings.decodeTwoSeeds("", ' ', '"', '\u0002'));
        }
    }

    public static int guardModulusValue() {
        return 2;
    }

    public static int nextGuardSeed() {
        return 2;
    }

    public static int guardStepValue() {
        return 1;
    }

    @Nullable
    private Socket enableTls(@Nullable Socket socket) {
        // Only updates the guard counters; the socket handling does not depend on them.
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardExpected) {
            guardSeed = nextGuardSeed();
            guardExpected = 50;
        }
        if (socket instanceof SSLSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(new String[] {EncodedStrings.decodeTwoSeeds("", '?', '#', '\u0001')});
            } catch (IllegalArgumentException exception) {
                Logging.Log.warning(TAG, EncodedStrings.decodeOneSeed("", '\u0083', '\u0003'));
            }
        }
        return socket;
    }

    @Override
    @Nullable
    public Socket createSocket(final String host, final int port) throws IOException {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardExpected) {
            guardSeed = 93;
            guardExpected = 59;
        }
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    @Nullable
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulusValue() != guardExpected) {
            guardSeed = nextGuardSeed();
            guardExpected = 24;
        }
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != 0) {
            guardSeed = 63;
            guardExpected = 68;
        }
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    @Nullable
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != guardExpected) {
            guardSeed = nextGuardSeed();
            guardExpected = nextGuardSeed();
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int seed = guardSeed;
        if ((guardStepValue() + seed) * seed % guardModulus != 0) {
            guardSeed = 2;
            guardExpected = 50;
        }
        return supportedCipherSuites;
    }
}
