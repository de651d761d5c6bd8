/*
 * Reads this app's identity from the PackageManager, using AppFileStore's context and package
 * name: the version name, the installer and the signing certificates, which are digested or parsed
 * as X.509 for their subject and version. Each lookup catches its failures and answers null, empty
 * or zero instead of throwing. The marker comes from the file AppFileStore opens under storageKey,
 * and resolveKey and computeHash digest values through StringUtils.hashOf.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Who this app is: its version, installer, signing certificates and the marker kept between runs.
 */
public final class AppIdentity {
    private AppIdentity() {
    }

    /**
     * Null when the package is not found or the package manager throws, so callers need only check
     * for null.
     */
    private static PackageInfo packageInfo(AppFileStore store, int flags) {
        try {
            return store.context.getPackageManager().getPackageInfo(store.getAppPackageName(), flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static Signature signatureAt(AppFileStore store, int index) {
        PackageInfo info = packageInfo(store, PackageManager.GET_SIGNATURES);
        // A missing array, or an index past its end, gives null rather than an exception.
        if (info == null || info.signatures == null || info.signatures.length <= index) {
            return null;
        }
        return info.signatures[index];
    }

    private static X509Certificate certificateAt(AppFileStore store, int index) {
        Signature signature = signatureAt(store, index);
        if (signature == null) {
            return null;
        }
        try {
            // Parses the signature bytes as an X.509 certificate; bytes that don't parse give
            // null.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        } catch (CertificateException | RuntimeException e) {
            return null;
        }
    }

    public static String findAppVersion(AppFileStore store) {
        PackageInfo info = packageInfo(store, 0);
        return info == null ? null : info.versionName;
    }

    public static String digestOf(String value) {
        return StringUtils.hashOf(value);
    }

    public static String findInstaller(AppFileStore store) {
        try {
            return store.context.getPackageManager().getInstallerPackageName(store.getAppPackageName());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // The digest of the first signing certificate.
    public static String findSignature(AppFileStore store) {
        Signature signature = signatureAt(store, 0);
        return signature == null ? null : StringUtils.hashOf(signature.toCharsString());
    }

    public static String findSignatureName(AppFileStore store, int index) {
        X509Certificate certificate = certificateAt(store, index);
        // Without a certificate at index this gives the empty string, not null.
        return certificate == null ? "" : certificate.getSubjectX500Principal().getName();
    }

    public static int findSignatureFlag(AppFileStore store, int index) {
        X509Certificate certificate = certificateAt(store, index);
        // getVersion gives 1, 2 or 3 for a real certificate, so zero marks a missing one.
        return certificate == null ? 0 : certificate.getVersion();
    }

    // The marker this app stored at its first run, or null before one was stored.
    public static String findMarker(AppFileStore store) {
        try (FileInputStream in = store.openInput(AppFileStore.storageKey)) {
            // A single read of up to 256 bytes, so a longer file is cut at that size; an empty
            // file gives null, like a missing one.
            byte[] data = new byte[256];
            int length = in.read(data);
            return length > 0 ? new String(data, 0, length, StandardCharsets.UTF_8) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static String resolveKey(String marker) {
        return marker == null ? null : StringUtils.hashOf(marker);
    }

    public static String computeHash(String sdkVersion, String marker, String signature, AppFileStore store) {
        // The parts are joined with no separator, and a null part enters the hashed text as
        // "null".
        return StringUtils.hashOf(sdkVersion + marker + signature + store.getAppPackageName());
    }
}
