/*
 * Converts between wire integers and three named prompt constants for the protobuf lite runtime.
 * forNumber is the one lookup: the value map and the verifier both call it, so a null result there
 * marks any number outside 0 to 2 as unknown. UNRECOGNIZED names values outside the known set and
 * has no usable number.
 */
package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

public enum PromptTypeEnum
        implements Internal.EnumLite {
    /**
     * <code>PROMPT_TYPE_UNKNOWN = 0;</code>
     */
    PROMPT_TYPE_UNKNOWN(0),
    /**
     * <code>PROMPT_TYPE_MORE = 1;</code>
     */
    PROMPT_TYPE_MORE(1),
    /**
     * <code>PROMPT_TYPE_LESS = 2;</code>
     */
    PROMPT_TYPE_LESS(2),
    /**
     * UNRECOGNIZED is built with -1, but getNumber throws for it, so -1 is never returned.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PROMPT_TYPE_UNKNOWN = 0;</code>
     */
    public static final int PROMPT_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <code>PROMPT_TYPE_MORE = 1;</code>
     */
    public static final int PROMPT_TYPE_MORE_VALUE = 1;
    /**
     * <code>PROMPT_TYPE_LESS = 2;</code>
     */
    public static final int PROMPT_TYPE_LESS_VALUE = 2;


    @Override
    public final int getNumber() {
        // The identity check means only UNRECOGNIZED throws; for example, PROMPT_TYPE_LESS returns
        // 2.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PromptTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static PromptTypeEnum forNumber(int value) {
        switch (value) {
            case 0:
                return PROMPT_TYPE_UNKNOWN;
            case 1:
                return PROMPT_TYPE_MORE;
            case 2:
                return PROMPT_TYPE_LESS;
            // Any other number, such as 3 or -1, yields null rather than UNRECOGNIZED, so callers
            // must check for null.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PromptTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The map delegates to forNumber, so an unknown number gives the same null result here.
     */
    private static final Internal.EnumLiteMap<
            PromptTypeEnum> internalValueMap =
            new Internal.EnumLiteMap<PromptTypeEnum>() {
                @Override
                public PromptTypeEnum findValueByNumber(int number) {
                    return PromptTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return PromptTypeEnumVerifier.verifier;
    }

    public static final class PromptTypeEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier verifier =
                new PromptTypeEnumVerifier();

        private PromptTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True for exactly 0, 1 and 2, because it reuses forNumber's null result for every
            // other number.
            return PromptTypeEnum.forNumber(number) != null;
        }
    }

    private final int value;

    private PromptTypeEnum(int value) {
        this.value = value;
    }
}
