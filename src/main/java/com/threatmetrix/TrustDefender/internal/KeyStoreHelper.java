package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.threatmetrix.TrustDefender.internal.codec.KeyedTextHelper;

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

public class KeyStoreHelper {
    // Counters that are only shuffled around along some paths; they never affect the results
    public static int one = 1, divisor, counter, expected;
    private static final String logTag;

    static {
        counter = 40;
        divisor = 2;
        if (counter * (counter + one) % divisor != expected) {
            counter = 84;
            expected = getOffset();
            if (getOffset() * (getOffset() + one) % divisor != expected) {
                counter = getOffset();
                expected = getOffset();
            }
        }
        logTag = TrustDefenderLogger.createTag(KeyStoreHelper.class);
    }

    private KeyStoreHelper() {}

    /**
     * Is the key stored inside Secure Hardware.
     * @param key Key to check
     * @param provider Provider to use for the key factory.
     * @return true if the key is inside secure hardware
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isKeyInsideSecureHardware(@Nullable final PrivateKey key, final String provider) {
        if (!DeviceVersions.keyStoreSup.isSupported()) {
            TrustDefenderLogger.Plain.logInfo(logTag, KeyedTextHelper.decodeTwoKey("", 'r', '\u0002'));
            return false;
        }
        else {
            if (key == null) {
                if (counter * (counter + one) % divisor != 0) {
                    counter = 64;
                    expected = getOffset();
                }
                return false;
            }

            if (DeviceVersions.BuildInfo.Version.sdkInt >= Build.VERSION_CODES.M) {
                try {
                    final KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm(), provider);
                    final KeyInfo keyInfo = keyFactory.getKeySpec(key, KeyInfo.class);
                    TrustDefenderLogger.Plain.logInfo(logTag, KeyedTextHelper.decodeThreeKey("", 'Q', '\u0090', '\u0001') + keyInfo.isInsideSecureHardware());
                    return keyInfo.isInsideSecureHardware();
                } catch (final NoSuchAlgorithmException e) {
                    final String message = KeyedTextHelper.decodeThreeKey("", ' ', 'I', '\0');
                    if (counter * (counter + one) % divisor != expected) {
                        counter = 92;
                        expected = getOffset();
                    }
                    TrustDefenderLogger.Plain.logWarning(logTag, message, e.toString());
                } catch (NoSuchProviderException | InvalidKeySpecException e) {
                    TrustDefenderLogger.infoFormatted(logTag, KeyedTextHelper.decodeTwoKey("", '\u00dc', '\u0001'), e.toString());
                } catch (final Throwable t) {
                    TrustDefenderLogger.logError(logTag, KeyedTextHelper.decodeThreeKey("", 'm', '-', '\0'), t.toString());
                }
                return false;
            }
            return false;
        }
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getBaseline() {
        return 0;
    }

    public static int getOffset() {
        return 70;
    }

    /**
     * Given an algorithm name generate a keypair based on the algorithm
     * @param algorithm the algorithm to use
     * @param provider the provider to use
     * @param name the name to be used for the key in the keystore
     * @return the newly generated keypair or null if there was a problem doing it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static KeyPair generateKeyPair(@Nonnull final String algorithm, final String provider, @Nonnull final String name)
    {

        if (!DeviceVersions.keyStoreSup.isSupported()) {
            TrustDefenderLogger.Plain.logInfo(logTag, KeyedTextHelper.decodeThreeKey("", '\u00e7', '\u00b7', '\u0002'));
            return null;
        }
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }

        try {
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyedTextHelper.decodeThreeKey("", '\u00c8', '\u00f3', '\u0002'));

            if (KeyedTextHelper.decodeTwoKey("", '\u00dd', '\u0004').equals(algorithm)) {
                builder.setSignaturePaddings(KeyedTextHelper.decodeThreeKey("", '\u00f9', 'x', '\u0002'));
            }
            keyPairGenerator.initialize(builder.build());

            final KeyPair kp = keyPairGenerator.generateKeyPair();

            return kp;
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            TrustDefenderLogger.infoFormatted(logTag, KeyedTextHelper.decodeThreeKey("", '\u00aa', '|', '\u0003'), e.toString());
        } catch (final NoSuchAlgorithmException e) {
            TrustDefenderLogger.Plain.logWarning(logTag, KeyedTextHelper.decodeThreeKey("", '\u0013', '\u00fb', '\0'), e.toString());
        } catch (final Throwable t) {
            final String message = KeyedTextHelper.decodeTwoKey("", '3', '\u0001');
            if (counter * (counter + one) % getDivisor() != expected) {
                counter = 67;
                expected = 43;
            }
            TrustDefenderLogger.logError(logTag, message, t.toString());
            if (counter * (counter + one) % divisor != getBaseline()) {
                counter = getOffset();
                one = getOffset();
            }
        }
        return null;
    }

}
