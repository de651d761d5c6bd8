package com.threatmetrix.TrustDefender.internal;

import android.util.Pair;

import com.threatmetrix.TrustDefender.RL.codec.CharTransformer;
import com.threatmetrix.TrustDefender.RL.codec.ProfilingReporter;
import com.threatmetrix.TrustDefender.RL.codec.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXBehavioralBiometricsInitializer implements TMXModuleInitializerInterface {
    public static int state;
    public static int seed = 53;

    public static int constantOne() {
        return 1;
    }

    public static int divisor = 2;
    public static int one = 1;

    public static int constantTwo() {
        return 2;
    }

    @Override
    public String getNativeLibName() {
        // Parity check on the static state; resets it when it does not match
        if ((seed + constantOne()) * seed % divisor != state) {
            seed = 84;
            state = constantFour();
        }
        return null;
    }

    @Override
    public String getModuleVersion() {
        if ((seed + constantOne()) * seed % constantTwo() != state) {
            seed = 40;
            state = 1;
        }
        return CharTransformer.decode("", '"', '\0');
    }

    public static int constantFour() {
        return 4;
    }

    @Override
    public Pair<String, Object> initialize() {
        ProfilingReporter obfInstance;

        try {
            Class<?> cls = Class.forName(StringDecryptor.decodeSegment("", '\u00f5', '\u0003'));
            Method method = cls.getMethod(StringDecryptor.decodeSegment("", '0', '\0'));

            try {
                method.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            obfInstance = new ProfilingReporter();
            Pair obfMapArray = new Pair(CharTransformer.decodeAndIntern("", '\u00f3', '\u008c', '\u0002'), obfInstance.getMethodsByType());
            if ((one + seed) * seed % divisor != state) {
                seed = constantFour();
                state = constantFour();
            }
            return obfMapArray;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring or wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
