/*
 * Resolves enum constants by name, with a fallback to aliases kept per enum type in a static
 * ResourceCache. It also routes encoded strings to one of two CharTransformer decoders. The public
 * static counters start at 8, 1, 2 and 0, and the static block, registerEntry, resolveEnum and
 * decodeChars re-check arithmetic on them that may reassign them; no returned value depends on it.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class EnumResolver {
    public static int multiplier = 8;
    public static int modulus = 2;
    public static int addend = 1;
    public static int expectedRemainder;
    
    private static final ResourceCache resourceCache = new ResourceCache();

    static {
        // (8 + 1) * 8 = 72 and 72 % 2 = 0 matches the default expectedRemainder 0, so this block
        // does not run.
        if ((multiplier + addend) * multiplier % modulus != expectedRemainder) {
            multiplier = 21;
            expectedRemainder = getFallbackValue();
        }
    }
    
    public static int getFallbackValue() {
        return 67;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * Adds an entry to the shared cache, which resolveEnum reads by the enum class's getName().
     */
    private static void registerEntry(String enumName, String enumValue, String mappingValue) {
        ResourceCache cache = resourceCache;
        int product = (multiplier + addend) * multiplier;
        if (product % getTwo() != 0) {
            multiplier = 34;
            addend = 24;
        }
        if (product % modulus != 0) {
            multiplier = getFallbackValue();
            addend = 88;
        }
        cache.putEntry(enumName, enumValue, mappingValue);
    }

    /**
     * Looks up an enum constant by name, falling back to a registered alias for that enum type.
     */
    public static <T extends Enum<T>> T resolveEnum(Class<T> enumType, String name) {
        T value;
        int stateValue = multiplier;
        if ((addend + stateValue) * stateValue % modulus != expectedRemainder) {
            multiplier = 80;
            expectedRemainder = 78;
        }
        try {
            value = Enum.valueOf(enumType, name);
        }
        catch (IllegalArgumentException ex) {
            // This is reached only when the exact name fails. With no entry for this type, or no
            // alias for name, the original exception is rethrown.
            final KeyValueStore resourceEntry = resourceCache.getEntry(enumType.getName());
            if (resourceEntry == null) {
                throw ex;
            }
            final String mappedName = (String) resourceEntry.getEntries().get(name);
            if (mappedName != null) {
                stateValue = multiplier;
                if ((addend + stateValue) * stateValue % modulus != expectedRemainder) {
                    multiplier = getFallbackValue();
                    expectedRemainder = 80;
                }
                // If the alias names no constant either, this valueOf throws its own
                // IllegalArgumentException instead of ex.
                return Enum.valueOf(enumType, mappedName);
            }
            throw ex;
        }
        return value;
    }

    public static String decodeChars(String coded, int high, int low, int low2) {
        String result;
        // low == -1 selects the two-key decode with high and low2, so decodeChars(s, 5, -1, 7)
        // calls decode(s, (char) 5, (char) 7). Any other low goes to decodeAndIntern with all
        // three ints cast to char.
        if (low == -1) {
            result = CharTransformer.decode(coded, (char)high, (char)low2);
            int stateValue = multiplier;
            int sum = stateValue + addend;
            if (sum * stateValue % modulus != 0) {
                multiplier = getFallbackValue();
                expectedRemainder = 49;
            }
            if (sum * multiplier % modulus != expectedRemainder) {
                multiplier = 48;
                expectedRemainder = getFallbackValue();
            }
        }
        else {
            result = CharTransformer.decodeAndIntern(coded, (char)high, (char)low, (char)low2);
        }
        return result;
    }
}
