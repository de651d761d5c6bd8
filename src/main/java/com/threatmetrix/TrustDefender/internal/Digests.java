package com.threatmetrix.TrustDefender.internal;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of the app's own package file.
 */
public final class Digests {
    private Digests() {
    }

    // The hex digest of the installed APK, or null when it can't be read.
    public static String computeDigest(AppFileStore store, DigestAlgorithm algorithm) {
        try (InputStream in = new FileInputStream(store.context.getApplicationInfo().sourceDir)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm.javaName);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return StringUtils.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            return null;
        }
    }
}
