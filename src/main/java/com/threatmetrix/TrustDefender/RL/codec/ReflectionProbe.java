package com.threatmetrix.TrustDefender.RL.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Resolves encoded class and method names and invokes the static targets through reflection.
public class ReflectionProbe {

    public static int stateValue = 55;
    public static int seedOne = 1;
    public static int modulus2 = 2;
    public static int expected;

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFifteen() {
        return 15;
    }

    private static void placeholder() {
    }

    private static void runStateChecks() throws Throwable {
        int state = stateValue;
        int seed = seedOne;
        int product = (state + seed) * state;
        if ((seed + state) * state % modulus2 != 0) {
            stateValue = 43;
            Method resetMethod = Class.forName(EncodedStrings.decodeSingleKey("", '$', '\0'))
                    .getMethod(EncodedStrings.decodeDoubleKey("", 'Q', '\u0099', '\u0001'));
            Object resetResult;
            try {
                resetResult = resetMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) resetResult;
        }
        Method divisorMethod = Class.forName(EncodedStrings.decodeDoubleKey("", '\u00d2', '\u00c3', '\u0002'))
                .getMethod(EncodedStrings.decodeDoubleKey("", 'k', '\u00da', '\u0001'));
        Object divisorResult;
        try {
            divisorResult = divisorMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) divisorResult).intValue() != expected) {
            stateValue = 15;
            Method updateMethod = Class.forName(EncodedStrings.decodeDoubleKey("", 's', '4', '\u0001'))
                    .getMethod(EncodedStrings.decodeDoubleKey("", '\u00e7', '`', '\0'));
            Object updateResult;
            try {
                updateResult = updateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) updateResult;
        }
        Method finalMethod = Class.forName(EncodedStrings.decodeDoubleKey("", '+', 'm', '\u0001'))
                .getMethod(EncodedStrings.decodeSingleKey("", '\u00e5', '\u0002'));
        try {
            finalMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void runChecks() {
        try {
            Method checkMethod = Class.forName(EncodedStrings.decodeDoubleKey("", '\u0019', '\u009b', '\0'))
                    .getMethod(EncodedStrings.decodeSingleKey("", '\u0094', '\u0001'));
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((Boolean) checkResult) {
                Method nMethod = Class.forName(EncodedStrings.decodeSingleKey("", 'm', '\u0005'))
                        .getDeclaredMethod(EncodedStrings.decodeDoubleKey("", '2', '\u00e2', '\u0002'));
                try {
                    nMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                int state = stateValue;
                if ((seedOne + state) * state % modulus2 != 0) {
                    stateValue = 54;
                    Method mMethod2 = Class.forName(EncodedStrings.decodeSingleKey("", '\u0007', '\u0005'))
                            .getMethod(EncodedStrings.decodeSingleKey("", '\u009d', '\u0001'));
                    Object mResult;
                    try {
                        mResult = mMethod2.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = (Integer) mResult;
                }

                int currentState = stateValue;
                Method kMethod = Class.forName(EncodedStrings.decodeSingleKey("", '+', '\0'))
                        .getMethod(EncodedStrings.decodeSingleKey("", '\u00c6', '\u0002'));
                Object kResult;
                try {
                    kResult = kMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int kVal = (Integer) kResult;
                if ((kVal + currentState) * currentState % modulus2 != 0) {
                    stateValue = 87;
                    Method aMethod = Class.forName(EncodedStrings.decodeDoubleKey("", 'A', '\u00ea', '\u0003'))
                            .getMethod(EncodedStrings.decodeSingleKey("", 'i', '\u0001'));
                    Object aResult;
                    try {
                        aResult = aMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int aVal = (Integer) aResult;
                    expected = aVal;
                }
            } else {
                Method pMethod = Class.forName(EncodedStrings.decodeDoubleKey("", ')', '\u0001', '\u0002'))
                        .getDeclaredMethod(EncodedStrings.decodeDoubleKey("", 'f', '\u000f', '\u0001'));
                try {
                    pMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
