/*
 * Resolves enum constants by name with a fallback to registered aliases, and routes keyed string
 * decoding to KeyedStringDecoder. registerEntry fills the shared static registry; enumValueOf
 * tries the exact constant name first and consults the registry only when that fails. The static
 * guard fields are shared by all calls.
 */
package com.threatmetrix.TrustDefender.internal.codec;

import java.util.HashMap;

import opaque.OpaqueGuard;

public class EnumResolver {

    public static int guardCounterB = 43;
    public static int guardModulusB = 2;
    public static int guardSlotB = 0;
    public static int guardStepB = 1;
    private static final EnumRegistry registry = new EnumRegistry();

    public static int guardValueB() {
        return 89;
    }

    public static int zeroGuardB() {
        return 0;
    }

    // A second key of -1 selects the two-key decoder.
    public static String decodeString(String source, int key1, int key2, int key3) {
        // Only the low 16 bits of key1 and key3 are kept, so 65601 becomes 65; key2 is compared
        // with -1 before it is narrowed.
        char key = (char) key1;
        return key2 == -1
                ? KeyedStringDecoder.decodeWithTwoKeys(source, key, (char) key3)
                : KeyedStringDecoder.decodeWithThreeKeys(source, key, (char) key2, (char) key3);
    }

    /**
     * The alias is stored under className, which enumValueOf matches against enumClass.getName(),
     * so a nested enum has to be registered by its binary name, such as Outer$Inner.
     */
    private static void registerEntry(String className, String constantName, String resolvedName) {
        if ((guardCounterB + guardStepB) * guardCounterB % guardModulusB != guardSlotB) {
            guardCounterB = 30;
            guardSlotB = guardValueB();
            if ((guardCounterB + guardStepB) * guardCounterB % guardModulusB != zeroGuardB()) {
                guardCounterB = guardValueB();
                guardSlotB = guardValueB();
            }
        }
        registry.addEntry(className, constantName, resolvedName);
    }

    /**
     * Throws the original IllegalArgumentException when the class has no table or the name has no
     * alias; an alias that is not itself a constant makes the second Enum.valueOf throw its own
     * exception.
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> enumClass, String name) {
        if ((guardCounterB + guardStepB) * guardCounterB % guardModulusB != guardSlotB) {
            guardCounterB = guardValueB();
            guardSlotB = 29;
        }
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            if ((guardCounterB + guardStepB) * guardCounterB % guardModulusB != zeroGuardB()) {
                guardCounterB = 93;
                guardSlotB = guardValueB();
            }
            // Fall back to the registered name mapping for this enum class.
            EnumNameTable table = registry.getEntry(enumClass.getName());
            if (table == null) {
                throw e;
            }
            HashMap<String, String> constants = table.getNames();
            String concrete = constants.get(name);
            if (concrete != null) {
                return Enum.valueOf(enumClass, concrete);
            }
            throw e;
        }
    }

    static {
        // 43*44=1892 is even, so with the starting values this block is skipped and the fields
        // keep their declared values.
        if ((guardCounterB + guardStepB) * guardCounterB % guardModulusB != zeroGuardB()) {
            if (OpaqueGuard.evaluate(guardStepB, guardCounterB, guardCounterB, guardModulusB) != 0) {
                guardCounterB = 82;
                guardSlotB = guardValueB();
            }
            guardCounterB = 67;
            guardSlotB = guardValueB();
        }
    }
}
