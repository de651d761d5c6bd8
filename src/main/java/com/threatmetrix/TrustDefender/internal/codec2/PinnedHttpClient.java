package com.threatmetrix.TrustDefender.internal.codec2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;
import com.threatmetrix.TrustDefender.RL.codec2.CryptoUtil;
import com.threatmetrix.TrustDefender.RL.codec2.Logger;
import com.threatmetrix.TrustDefender.RL.codec2.StringDecoderRegistry;
import com.threatmetrix.TrustDefender.RL.codec2.TlsSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Wrapper for HTTP requests with certificate and public key pinning.
 */
public class PinnedHttpClient {
    public static final int DEFAULT_LIMIT = 64;
    private final static boolean useTlsFactory = false;
    private final static String LOG_TAG = Logger.tagFor(PinnedHttpClient.class);

    private final TlsSocketFactory sslSocketFactory;

    @Nullable
    private byte[][] chainHashes;

    @Nullable
    private byte[][] publicKeyHashes;

    private final int timeout;
    private URL url;
    private HttpURLConnection connection;
    @Nonnull
    private final Map<String, String> headers = new HashMap<>();

    /**
     * The HTTP response code for this request.
     */
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode =
            new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);

    /**
     * @param chainHashes An array of certificate fingerprints matched against the server certificate (may be null).
     * @param publicKeyHashes An array of public key fingerprints matched against the server certificate (may be null).
     * @param timeout Milliseconds before timing out any action.
     */
    public PinnedHttpClient(@Nullable byte[][] chainHashes, @Nullable byte[][] publicKeyHashes, int timeout) {
        this.chainHashes = chainHashes;
        this.publicKeyHashes = publicKeyHashes;
        this.timeout = timeout;
        url = null;
        connection = null;
        sslSocketFactory = useTlsFactory ? new TlsSocketFactory() : null;
    }

    /**
     * Check if the server certificate chain is valid and matches the pinned certificate.
     * @param validHostname If the hostname is not valid matching the certificate then no results match.
     * @param serverCerts The certificate chain of the server.
     * @return HTTP error code.
     */
    private int validateChain(boolean validHostname, @Nullable List<Certificate> serverCerts) {
        // No pinning => bypass checks
        if ((chainHashes == null) && (publicKeyHashes == null)) {
            return HttpURLConnection.HTTP_OK;
        }

        if (!validHostname) {
            Logger.error(LOG_TAG, StringDecoderRegistry.decodeString("", 'Å', '\u0003'));
            return -6;
        }

        if ((serverCerts == null) || serverCerts.isEmpty()) {
            Logger.error(LOG_TAG, StringDecoderRegistry.decodeTable("", 'ý', '\u008b', '\u0002'));
            return -6;
        }

        // Only the server certificate is checked.
        Certificate serverCert = serverCerts.get(0);

        int responseCode = -6;

        if (publicKeyHashes != null) {
            responseCode = checkPublicKeyHash(serverCert);
        }

        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (chainHashes != null) {
                responseCode = checkCertificateHash(serverCert);
            }
        }

        return responseCode;
    }

    /*
     * Checks if a cause of the given type is attached to the throwable
     */
    private static boolean hasCause(Throwable throwable, Class<?> expectedCause) {
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            if (expectedCause.isInstance(cause)) {
                return true;
            }
        }
        return false;
    }
    /*
     * Map error cause.
     */
    private void mapExceptionToCode(Exception e) {
        // Exception -> map error
        if (e.getCause() instanceof java.security.cert.CertificateException) {
            if (hasCause(e.getCause(), CertificateNotYetValidException.class)) {
                responseCode.setHttpResponseCode(-10);
            } else if (hasCause(e.getCause(), CertificateExpiredException.class)) {
                responseCode.setHttpResponseCode(-9);
            } else if (hasCause(e.getCause(), CertificateEncodingException.class)) {
                responseCode.setHttpResponseCode(-8);
            } else { // Catch all for any certificate failure
                responseCode.setHttpResponseCode(-7);
            }
        } else if (e.getCause() instanceof CertPathBuilderException) {
            responseCode.setHttpResponseCode(-12);
        } else if (e.getCause() instanceof CertPathValidatorException) {
            responseCode.setHttpResponseCode(-13);
        } else if (e.getCause() instanceof CertStoreException) {
            responseCode.setHttpResponseCode(-14);
        } else if (e.getCause() instanceof CRLException) {
            responseCode.setHttpResponseCode(-15);
        } else if (e instanceof SSLPeerUnverifiedException) {
            responseCode.setHttpResponseCode(-5);
        } else if (e instanceof UnknownHostException) {
            responseCode.setHttpResponseCode(-3);
        } else if (e instanceof SocketTimeoutException) {
            responseCode.setHttpResponseCode(-4);
        } else if ((responseCode.getHttpResponseCode() == -2) || (responseCode.getHttpResponseCode() == HttpURLConnection.HTTP_OK)) {
            // map only if not overriding previous error
            responseCode.setHttpResponseCode(-1);
        }
    }

    private static boolean containsHash(byte[][] hashes, byte[] hash) {
        if ((hash == null) || (hashes == null) || (hashes.length == 0)) {
            return false;
        }
        for (byte[] h: hashes) {
            if (Arrays.equals(hash, h)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A valid certificate should have either a pinned certificate hash
     * or a pinned public key hash.
     */
    private int checkCertificateHash(@Nonnull Certificate cert) {
        byte[] hash = null;
        try {
            hash = CryptoUtil.digestBytes(cert.getEncoded());
        } catch (CertificateEncodingException e) {
            Logger.errorFormatted(LOG_TAG, StringDecoderRegistry.decodeTable("", '\u0093', '\u00ad', '\u0000'), e.toString());
            return -8;
        }
        if ((hash != null) && containsHash(chainHashes, hash)) {
            return HttpURLConnection.HTTP_OK;
        }
        Logger.error(LOG_TAG, StringDecoderRegistry.decodeString("", '\u009e', '\u0003') + (hash == null ? StringDecoderRegistry.decodeString("", 'Æ', '\u0004') : CryptoUtil.toHexString(hash)));
        return -6;
    }

    private int checkPublicKeyHash(@Nonnull Certificate cert) {
        byte[] hash = CryptoUtil.digestBytes(cert.getPublicKey().getEncoded());

        if ((hash != null) && containsHash(publicKeyHashes, hash)) {
            return HttpURLConnection.HTTP_OK;
        }
        Logger.error(LOG_TAG, StringDecoderRegistry.decodeString("", '(', '\u0001') + (hash == null ? StringDecoderRegistry.decodeTable("", '¦', 'M', '\u0000') : CryptoUtil.toHexString(hash)));
        return -6;
    }

    /**
     * The first valid request is maintained.  An invalid request tries the next proxy.
     *
     * @param address Address of the server.
     * @param data Data to be sent on a POST request.  This is ignored on a GET request.
     * @param post True on a POST request.
     * @return Results of the connection after validation including certificate validation.
     */
    private HttpURLConnection executeRequest(String address, byte[] data, boolean post) {
        HttpURLConnection urlConnection = null;
        // Save exception to return a valid response code. If no proxies throw an exception then return null.
        Exception lastException = null;
        // A reused client keeps no code of its last request
        responseCode.setHttpResponseCode(-2);

        try {
            String requestAddress = address;
            if (CryptoUtil.hasText(address) && !address.startsWith(StringDecoderRegistry.decodeTable("", '»', '&', '\u0000'))) {
                requestAddress = StringDecoderRegistry.decodeString("", 'Z', '\u0002') + address;
            }
            URL url = new URL(requestAddress);
            ProxySelector proxySelector = ProxySelector.getDefault();

            List<Proxy> proxies;
            // Handle case of null proxy selector
            if (proxySelector == null) {
                Logger.sink.warn(LOG_TAG, StringDecoderRegistry.decodeTable("", 'Å', 'ö', '\u0001'));
                proxies = new ArrayList<>(1);
                proxies.add(Proxy.NO_PROXY);
            } else {
                URI proxyURI = new URI(requestAddress);

                proxies = proxySelector.select(proxyURI);
            }

            // Try each proxy until a connection passes validation.
            for (Proxy proxy : proxies) {
                try {
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));

                    if (!(connection instanceof HttpURLConnection)) {
                        Logger.sink.debug(LOG_TAG, StringDecoderRegistry.decodeString("", 'Y', '\u0000') + connection.getClass().getName() + StringDecoderRegistry.decodeTable("", '¡', 'ã', '\u0000'));
                        continue;
                    }

                    if ((connection instanceof HttpsURLConnection) && (sslSocketFactory != null)) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                    }

                    HttpURLConnection requestConnection = (HttpURLConnection) connection;

                    requestConnection.setConnectTimeout(timeout);
                    requestConnection.setReadTimeout(timeout);
                    // A followed redirect is not pinned, so follow one only where nothing is pinned
                    requestConnection.setInstanceFollowRedirects((chainHashes == null) && (publicKeyHashes == null));
                    requestConnection.setUseCaches(false);
                    requestConnection.setDoInput(true);

                    // Set headers
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        requestConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    if (post) {
                        requestConnection.setRequestMethod(StringDecoderRegistry.decodeString("", '\u0014', '\u0001'));
                        requestConnection.setDoOutput(true);
                        if (data != null) {
                            OutputStream outStream = requestConnection.getOutputStream();

                            outStream.write(data);
                            outStream.flush();
                            outStream.close();
                        }
                    } else {
                        requestConnection.setRequestMethod(StringDecoderRegistry.decodeString("", 'H', '\u0005'));
                        requestConnection.setDoOutput(false);
                    }

                    requestConnection.connect();

                    // Only a connected request is released on failure
                    urlConnection = requestConnection;

                    // Collect the server certificates for pinning
                    List<Certificate> serverCertificates = null;

                    if (urlConnection instanceof HttpsURLConnection) {
                        serverCertificates = Arrays.asList(((HttpsURLConnection) urlConnection).getServerCertificates());
                    }

                    // Check hash of the server certificate match
                    responseCode.setHttpResponseCode(validateChain((serverCertificates != null), serverCertificates));

                    if (responseCode.getHttpResponseCode() == HttpURLConnection.HTTP_OK) {
                        HttpURLConnection validConnection = urlConnection;
                        // Keep the valid connection open for the caller
                        urlConnection = null;
                        return validConnection;
                    }
                } catch (SSLPeerUnverifiedException e) {
                    Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeString("", '\u0011', '\u0001'), e);

                    mapExceptionToCode(e);
                    return null;
                } catch (IOException e) {
                    if (lastException == null) {
                        lastException = e;
                    }
                } catch (java.lang.SecurityException e) {
                    Logger.sink.debug(LOG_TAG, StringDecoderRegistry.decodeTable("", 'Ì', '\\', '\u0001') + proxy.toString());
                    if (lastException == null) {
                        lastException = e;
                    }
                } catch (IllegalArgumentException e) {
                    Logger.sink.debug(LOG_TAG, StringDecoderRegistry.decodeString("", '?', '\u0005') + (proxy != null ? StringDecoderRegistry.decodeString("", 'ö', '\u0005') + proxy.toString() : StringDecoderRegistry.decodeString("", '\u0088', '\u0003')));
                    if (lastException == null) {
                        lastException = e;
                    }
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                        urlConnection = null;
                    }
                }
            }
        } catch (MalformedURLException | URISyntaxException e) {
            Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeTable("", 'Í', '5', '\u0001'), e);
            responseCode.setHttpResponseCode(-1);
            return null;
        } catch (java.lang.SecurityException e) {
            Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeTable("", ' ', 'ô', '\u0000'), e);
            responseCode.setHttpResponseCode(-1);
            return null;        }

        if (lastException == null) {
            return null;
        }
        Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeTable("", 'd', '·', '\u0000') + address, lastException);
        mapExceptionToCode(lastException);
        return null;
    }

    /**
     * Perform a HTTPS GET request.
     * @param address Address to be used.
     * @return Server response code or error code.
     */
    public int doGet(String address) {
        HttpURLConnection urlConnection = executeRequest(address, null, false);

        if (urlConnection != null) {
            url = urlConnection.getURL();
            connection = urlConnection;
            try {
                int serverResponse = urlConnection.getResponseCode();

                responseCode.setHttpResponseCode(serverResponse);
                return serverResponse;
            } catch (IOException e) {
                Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeTable("", 'T', '/', '\u0001') + address + StringDecoderRegistry.decodeString("", 'Ð', '\u0004'), e);
                mapExceptionToCode(e);
            }
        } else {
            Logger.error(LOG_TAG, StringDecoderRegistry.decodeTable("", 'Ò', '\u0086', '\u0002') + address);
        }

        return responseCode.getHttpResponseCode();
    }

    /**
     * @return HTTP response code.
     */
    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getHttpResponseCode() {
        return responseCode;
    }

    /**
     * Disconnect any active connection.
     */
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * @return The hostname of the requested URL.
     */
    @Nullable
    public String getHost() {
        return (url == null) ? null : url.getHost();
    }

    /**
     * @param newHeaders Headers to add to the request.
     */
    public void addHeaders(@Nonnull Map<String, String> newHeaders) {
        headers.putAll(newHeaders);
    }

    /**
     * Execute a POST to a given address
     * @param address Address to post the data.
     * @param data Data to post to the given address.
     * @return Server response or error code.
     */
    public int doPost(String address, byte[] data) {
        HttpURLConnection urlConnection = executeRequest(address, data, true);
        if (urlConnection != null) {
            url = urlConnection.getURL();
            connection = urlConnection;

            try {
                int serverResponse = urlConnection.getResponseCode();
                responseCode.setHttpResponseCode(serverResponse);
                return serverResponse;
            } catch (IOException e) {
                Logger.errorWithThrowable(LOG_TAG, StringDecoderRegistry.decodeTable("", 'ó', 'å', '\u0000'), e);
                mapExceptionToCode(e);
            }
        }

        return responseCode.getHttpResponseCode();
    }

    /**
     * @return The InputStream of the server response or null.
     * @throws IOException if unable to read from the stream.
     */
    @Nullable
    public InputStream getInputStream() throws IOException{
        return (connection == null) ? null : connection.getInputStream();
    }

    /**
     * @return The requested URL.
     */
    @Nullable
    public String getUrlString() {
        return (url == null) ? null : url.toString();
    }
}
