package com.threatmetrix.TrustDefender.RL.charcodec;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;
import com.threatmetrix.TrustDefender.RL.codec2.CryptoUtil;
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
import java.security.cert.CertificateException;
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
 * Wrapper for profiling connections.
 */
public class ProfilingConnection {

    public static final int DEFAULT_SIZE = 64;

    private static final String LOG_TAG = Logger.getTag(ProfilingConnection.class);
    private final int timeoutMs;
    private URL url;
    @Nullable
    private byte[][] certificatePins;
    @Nullable
    private byte[][] publicKeyPins;
    public static int stepOne = 1;
    public static int stepTwo = 2;
    public static int guardValue = 59;
    public static int guardTarget;
    private HttpURLConnection connection;

    static {
        if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
            guardValue = seventyFour();
            guardTarget = 38;
        }
    }

    @Nonnull
    private final Map<String, String> headers = new HashMap();

    @Nullable
    private final TlsSocketFactory socketFactory;

    private static final boolean PINNING_ENABLED = false;

    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);

    public ProfilingConnection(@Nullable byte[][] certpins, @Nullable byte[][] pins, int timeoutMs) {
        certificatePins = certpins;
        publicKeyPins = pins;
        this.timeoutMs = timeoutMs;

        url = null;
        connection = null;

        socketFactory = PINNING_ENABLED ? new TlsSocketFactory() : null;
    }

    public int connect(String urlstr) {
        int responseCode;
        HttpURLConnection connection = openConnection(urlstr, null, false);
        if (connection == null) {
            if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
                guardValue = 37;
                guardTarget = seventyFour();
            }
            Logger.debug(LOG_TAG, ResourceStrings.decode("", '\u00d2', '\u0086', '\u0002') + urlstr);
            return this.responseCode.getHttpResponseCode();
        }

        this.url = connection.getURL();
        this.connection = connection;

        try {
            responseCode = connection.getResponseCode();
            this.responseCode.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            Logger.logException(LOG_TAG, ResourceStrings.decode("", 'T', '/', '\u0001') + urlstr + ResourceStrings.decodeShort("", '\u00d0', '\u0004'), e);
            handleException(e);
            return this.responseCode.getHttpResponseCode();
        }
    }

    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponse() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode code = this.responseCode;
        if ((stepOne + guardValue) * guardValue % stepTwo != zero()) {
            guardValue = seventyFour();
            stepOne = seventyFour();
        }
        return code;
    }

    public void disconnect() {
        if (this.connection != null) {
            if ((stepOne + guardValue) * guardValue % stepTwo != zero()) {
                guardValue = 34;
                guardTarget = 0;
            }
            this.connection.disconnect();
            this.connection = null;
        }
    }

    @Nullable
    public String getHost() {
        if (this.url == null) {
            if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
                guardValue = seventyFour();
                guardTarget = 12;
            }
            return null;
        }
        return this.url.getHost();
    }

    public void addHeaders(@Nonnull Map<String, String> map) {
        if ((one() + guardValue) * guardValue % stepTwo != guardTarget) {
            guardValue = seventyFour();
            guardTarget = 67;
        }
        this.headers.putAll(map);
    }

    public int post(String urlstr, byte[] data) {
        HttpURLConnection connection = openConnection(urlstr, data, true);
        if (connection == null) {
            return this.responseCode.getHttpResponseCode();
        }
        this.url = connection.getURL();
        this.connection = connection;
        try {
            guardValue = 63;
            int responseCode = connection.getResponseCode();
            this.responseCode.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            Logger.logException(LOG_TAG, ResourceStrings.decode("", '\u00f3', '\u00e5', '\0'), e);
            handleException(e);
            return this.responseCode.getHttpResponseCode();
        }
    }

    @Nullable
    public String getUrl() {
        if (this.url == null) {
            return null;
        }
        return this.url.toString();
    }

    @Nullable
    public InputStream getInputStream() throws IOException {
        if (this.connection == null) {
            return null;
        }
        InputStream inputStream = this.connection.getInputStream();
        if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
            guardValue = 9;
            guardTarget = 42;
        }
        return inputStream;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int seventyFour() {
        return 74;
    }

    public static int zero() {
        return 0;
    }

    private void handleException(Exception e) {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode code;
        int responseCode;
        if (e.getCause() instanceof CertificateException) {
            if (hasCause(e.getCause(), CertificateNotYetValidException.class)) {
                code = this.responseCode;
                responseCode = -10;
            } else if (hasCause(e.getCause(), CertificateExpiredException.class)) {
                code = this.responseCode;
                responseCode = -9;
            } else if (hasCause(e.getCause(), CertificateEncodingException.class)) {
                code = this.responseCode;
                responseCode = -8;
            } else {
                code = this.responseCode;
                responseCode = -7;
            }
        } else if (e.getCause() instanceof CertPathBuilderException) {
            code = this.responseCode;
            responseCode = -12;
        } else if (e.getCause() instanceof CertPathValidatorException) {
            code = this.responseCode;
            responseCode = -13;
        } else if (e.getCause() instanceof CertStoreException) {
            code = this.responseCode;
            responseCode = -14;
        } else if (e.getCause() instanceof CRLException) {
            code = this.responseCode;
            responseCode = -15;
        } else if (e instanceof SSLPeerUnverifiedException) {
            this.responseCode.setHttpResponseCode(-5);
            if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
                guardValue = 45;
                guardTarget = seventyFour();
            }
            return;
        } else if (e instanceof UnknownHostException) {
            code = this.responseCode;
            responseCode = -3;
        } else if (e instanceof SocketTimeoutException) {
            code = this.responseCode;
            responseCode = -4;
        } else if (this.responseCode.getHttpResponseCode() == -2 || this.responseCode.getHttpResponseCode() == 200) {
            code = this.responseCode;
            responseCode = -1;
        } else {
            return;
        }
        code.setHttpResponseCode(responseCode);
    }

    private int verifyChain(boolean isRestricted, @Nullable List<Certificate> list) {
        if (this.certificatePins == null && this.publicKeyPins == null) {
            return 200;
        }
        int i = -6;
        if (!isRestricted) {
            if ((stepOne + guardValue) * guardValue % two() != zero()) {
                guardValue = 38;
                guardTarget = 49;
            }
            Logger.debug(LOG_TAG, ResourceStrings.decodeShort("", '\u00c5', '\u0003'));
            return i;
        }
        if (list == null || list.isEmpty()) {
            Logger.debug(LOG_TAG, ResourceStrings.decode("", '\u00fd', '\u008b', '\u0002'));
            return i;
        }
        Certificate certificate = list.get(0);
        if (this.publicKeyPins != null) {
            i = checkPublicKeyPin(certificate);
        }
        if (i != 200 && this.certificatePins != null) {
            return checkCertificatePin(certificate);
        }
        return i;
    }

    private static boolean hasCause(Throwable throwable, Class<?> cls) {
        Throwable cause = throwable.getCause();
        while (cause != null) {
            if (cls.isInstance(cause)) {
                return true;
            }
            cause = cause.getCause();
            if ((stepOne + guardValue) * guardValue % stepTwo != guardTarget) {
                guardValue = seventyFour();
                guardTarget = seventyFour();
            }
        }
        return false;
    }

    private static boolean containsPin(byte[][] pins, byte[] hash) {
        if (hash != null && pins != null) {
            if (pins.length == 0) {
                return false;
            }
            for (byte[] pin : pins) {
                if (Arrays.equals(hash, pin)) {
                    return true;
                }
                if ((stepOne + seventyFour()) * seventyFour() % stepTwo != guardTarget) {
                    guardValue = seventyFour();
                    guardTarget = seventyFour();
                }
            }
            return false;
        }
        return false;
    }

    private int checkCertificatePin(@Nonnull Certificate certificate) {
        byte[] hash;
        try {
            hash = CryptoUtil.digestBytes(certificate.getEncoded());
        } catch (CertificateEncodingException e) {
            Logger.debugFormat(LOG_TAG, ResourceStrings.decode("", '\u0093', '\u00ad', '\0'), e.toString());
            return -8;
        }
        if (hash != null && containsPin(this.certificatePins, hash)) {
            return 200;
        }
        StringBuilder builder = new StringBuilder().append(ResourceStrings.decodeShort("", '\u009e', '\u0003'));
        String text;
        if (hash == null) {
            if ((one() + guardValue) * guardValue % stepTwo != guardTarget) {
                guardValue = 30;
                guardTarget = 23;
            }
            text = ResourceStrings.decodeShort("", '\u00c6', '\u0004');
        } else {
            text = CryptoUtil.toHexString(hash);
        }
        Logger.debug(LOG_TAG, builder.append(text).toString());
        return -6;
    }

    private int checkPublicKeyPin(@Nonnull Certificate certificate) {
        byte[] hash = CryptoUtil.digestBytes(certificate.getPublicKey().getEncoded());
        if (hash != null && containsPin(this.publicKeyPins, hash)) {
            return 200;
        }
        Logger.debug(LOG_TAG, new StringBuilder().append(ResourceStrings.decodeShort("", '(', '\u0001')).append(hash == null ? ResourceStrings.decode("", '\u00a6', 'M', '\0') : CryptoUtil.toHexString(hash)).toString());
        return -6;
    }

    private HttpURLConnection openConnection(String urlstr, byte[] data, boolean charAsByte) {
        String urlstr2 = urlstr;
        URL url;
        List<Proxy> list;
        // A reused connection keeps no code of its last request
        this.responseCode.setHttpResponseCode(-2);
        try {
            if (CryptoUtil.hasText(urlstr) && !urlstr.startsWith(ResourceStrings.decode("", '\u00bb', '&', '\0'))) {
                urlstr2 = ResourceStrings.decodeShort("", 'Z', '\u0002') + urlstr;
            }
            url = new URL(urlstr2);
            ProxySelector proxySelector = ProxySelector.getDefault();
            if (proxySelector == null) {
                Logger.Verbose.info(LOG_TAG, ResourceStrings.decode("", '\u00c5', '\u00f6', '\u0001'));
                list = new ArrayList(1);
                list.add(Proxy.NO_PROXY);
            } else {
                list = proxySelector.select(new URI(urlstr2));
            }
        } catch (MalformedURLException | URISyntaxException e) {
            Logger.logException(LOG_TAG, ResourceStrings.decode("", '\u00cd', '5', '\u0001'), e);
            this.responseCode.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException e) {
            Logger.logException(LOG_TAG, ResourceStrings.decode("", '\u00a0', '\u00f4', '\0'), e);
            this.responseCode.setHttpResponseCode(-1);
            return null;
        }

        Exception firstError = null;
        for (Proxy proxy : list) {
            // Only set once connect() succeeded; failures before that leave nothing to disconnect.
            HttpURLConnection activeConnection = null;
            try {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
                if (!(urlConnection instanceof HttpURLConnection)) {
                    Logger.Verbose.warn(LOG_TAG, ResourceStrings.decodeShort("", 'Y', '\0') + urlConnection.getClass().getName() + ResourceStrings.decode("", '\u00a1', '\u00e3', '\0'));
                    continue;
                }
                if (urlConnection instanceof HttpsURLConnection) {
                    TlsSocketFactory pinnedSocketFactory = this.socketFactory;
                    if (pinnedSocketFactory != null) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(pinnedSocketFactory);
                    }
                }
                HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                httpConnection.setConnectTimeout(this.timeoutMs);
                httpConnection.setReadTimeout(this.timeoutMs);
                // A followed redirect is not pinned, so follow one only where nothing is pinned
                httpConnection.setInstanceFollowRedirects(this.certificatePins == null && this.publicKeyPins == null);
                httpConnection.setUseCaches(false);
                httpConnection.setDoInput(true);
                for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                    httpConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                if (charAsByte) {
                    httpConnection.setRequestMethod(ResourceStrings.decodeShort("", '\u0014', '\u0001'));
                    httpConnection.setDoOutput(true);
                    if (data != null) {
                        OutputStream outputStream = httpConnection.getOutputStream();
                        outputStream.write(data);
                        outputStream.flush();
                        outputStream.close();
                    }
                } else {
                    httpConnection.setRequestMethod(ResourceStrings.decodeShort("", 'H', '\u0005'));
                    httpConnection.setDoOutput(false);
                }
                httpConnection.connect();
                activeConnection = httpConnection;

                List<Certificate> certificates = activeConnection instanceof HttpsURLConnection ? Arrays.asList(((HttpsURLConnection) activeConnection).getServerCertificates()) : null;
                this.responseCode.setHttpResponseCode(verifyChain(certificates != null, certificates));
                if (this.responseCode.getHttpResponseCode() == 200) {
                    return activeConnection;
                }
            } catch (SSLPeerUnverifiedException e) {
                Logger.logException(LOG_TAG, ResourceStrings.decodeShort("", '\u0011', '\u0001'), e);
                handleException(e);
                if (activeConnection != null) {
                    activeConnection.disconnect();
                }
                return null;
            } catch (IOException e) {
                if (firstError == null) {
                    firstError = e;
                }
                if (activeConnection == null) {
                    continue;
                }
            } catch (SecurityException e) {
                Logger.Verbose.warn(LOG_TAG, ResourceStrings.decode("", '\u00cc', '\\', '\u0001') + proxy.toString());
                if ((stepOne + guardValue) * guardValue % stepTwo != zero()) {
                    guardValue = 95;
                    guardTarget = seventyFour();
                }
                if (firstError == null) {
                    firstError = e;
                }
                if (activeConnection == null) {
                    continue;
                }
            } catch (IllegalArgumentException e) {
                Logger.Verbose.warn(LOG_TAG, ResourceStrings.decodeShort("", '?', '\u0005') + (proxy != null ? ResourceStrings.decodeShort("", '\u00f6', '\u0005') + proxy.toString() : ResourceStrings.decodeShort("", '\u0088', '\u0003')));
                if (firstError == null) {
                    firstError = e;
                }
                if (activeConnection != null) {
                    activeConnection.disconnect();
                    if ((stepOne + guardValue) * guardValue % stepTwo != 0) {
                        guardValue = 42;
                        guardTarget = seventyFour();
                    }
                }
                continue;
            } catch (Throwable th) {
                if (activeConnection != null) {
                    activeConnection.disconnect();
                }
                throw th;
            }
            activeConnection.disconnect();
        }
        if (firstError != null) {
            Logger.logException(LOG_TAG, ResourceStrings.decode("", 'd', '\u00b7', '\0') + urlstr, firstError);
            handleException(firstError);
        }
        return null;
    }
}
