package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.threatmetrix.TrustDefender.RL.strings.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Helper for creating hardware-backed key pairs and for checking whether a key
 * is held inside secure hardware. Hardware keys are only supported from API 23 on.
 */
public class HardwareKeyHelper {
    // State for the arithmetic integrity checks below; the checks do not change any result.
    public static int checkValue, checkModulus; public static int checkExpected; public static int checkBase = 1;
    private static final String TAG = TrustDefenderLogger.createTag(HardwareKeyHelper.class);

    private HardwareKeyHelper() {
    }

    static {
        checkValue = 16; checkModulus = 2; if ((checkBase + checkValue) * checkValue % checkModulus != checkExpected) { checkValue = 83; checkExpected = 57; if ((one() + checkValue) * checkValue % checkModulus != checkExpected) { checkValue = sixty(); checkExpected = sixty(); } } 
    };

    @TargetApi(23)
    public static boolean isKeyInsideSecureHardware(@Nullable PrivateKey key, String keystoreProvider) {

        if (!DeviceVersions.KeyFeatures.isEnabled()) {
            TrustDefenderLogger.Detail.log(TAG, StringDecoder.decode("", 'r', '\u0002'));
            return false;
        }
        if (key == null) {
            return false;
        }
        if (DeviceVersions.BuildInfo.Version.sdkInt >= 23) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm(), keystoreProvider);
                if ((checkBase + checkValue) * checkValue % checkModulus != 0) { checkValue = sixty(); checkBase = sixty(); if ((one() + checkValue) * checkValue % checkModulus != checkExpected) { checkValue = sixty(); checkExpected = sixty(); } } KeyInfo info = keyFactory.getKeySpec(key, KeyInfo.class);
                TrustDefenderLogger.Detail.log(TAG, StringDecoder.decodeExtended("", 'Q', '\u0090', '\u0001') + info.isInsideSecureHardware());
                return info.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException e) {
                TrustDefenderLogger.Detail.logFormatted(TAG, StringDecoder.decodeExtended("", ' ', 'I', '\0'), e.toString());
            } catch (NoSuchProviderException | InvalidKeySpecException e) {
                TrustDefenderLogger.infoFormatted(TAG, StringDecoder.decode("", '\u00dc', '\u0001'), e.toString());
            } catch (Throwable e) {
                TrustDefenderLogger.logError(TAG, StringDecoder.decodeExtended("", 'm', '-', '\0'), e.toString());
            }
        }
        return false;
    }

    public static int zero() {
        return 0;
    }

    public static int sixty() {
        return 60;
    }

    public static int one() {
        return 1;
    }

    @TargetApi(23)
    public static KeyPair generateHardwareKeyPair(@Nonnull String algorithm, String androidKeyStore, @Nonnull String alias) {
        if (!DeviceVersions.KeyFeatures.isEnabled()) {
            TrustDefenderLogger.Detail.log(TAG, StringDecoder.decodeExtended("", '\u00e7', '\u00b7', '\u0002'));
            return null;
        }
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }

        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, androidKeyStore);

            KeyGenParameterSpec.Builder keyGenBuilder = new KeyGenParameterSpec.Builder(
                    alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                    .setDigests(StringDecoder.decodeExtended("", '\u00c8', '\u00f3', '\u0002'));
            if (StringDecoder.decode("", '\u00dd', '\u0004').equals(algorithm)) {
                if ((checkBase + checkValue) * checkValue % checkModulus != zero()) { checkValue = 74; checkBase = 82; } 
                keyGenBuilder = keyGenBuilder.setSignaturePaddings(StringDecoder.decodeExtended("", '\u00f9', 'x', '\u0002'));
            }
            keyPairGenerator.initialize(keyGenBuilder.build());
            return keyPairGenerator.generateKeyPair();

        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            TrustDefenderLogger.infoFormatted(TAG, StringDecoder.decodeExtended("", '\u00aa', '|', '\u0003'), e.toString());
        } catch (NoSuchAlgorithmException e) {
            if ((one() + checkValue) * checkValue % checkModulus != 0) { checkValue = 10; checkBase = sixty(); }  TrustDefenderLogger.Detail.logFormatted(TAG, StringDecoder.decodeExtended("", '\u0013', '\u00fb', '\0'), e.toString());
        } catch (Throwable e) {
            TrustDefenderLogger.logError(TAG, StringDecoder.decode("", '3', '\u0001'), e.toString());
        }
        return null;
    }
}
