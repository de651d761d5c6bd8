/*
 * Pairs each digest choice with the algorithm name that MessageDigest.getInstance expects.
 */
package com.threatmetrix.TrustDefender.internal;

public enum DigestAlgorithm {
    MD5("MD5"),
    SHA256("SHA-256");

    final String javaName;

    DigestAlgorithm(String javaName) {
        this.javaName = javaName;
    }
}
