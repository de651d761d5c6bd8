package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * Wire enum for the VIP action. Only 0 and 1 are defined, and 0 is the default.
 */
public enum VipActionEnum
        implements Internal.EnumLite {
    /**
     * <code>VIP_ACTION_UNKNOWN = 0;</code>
     */
    VIP_ACTION_UNKNOWN(0),
    /**
     * <code>VIP_ACTION_OPEN = 1;</code>
     */
    VIP_ACTION_OPEN(1),
    /**
     * UNRECOGNIZED is a sentinel that forNumber never produces. Its -1 is not a valid wire number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>VIP_ACTION_UNKNOWN = 0;</code>
     */
    public static final int VIP_ACTION_UNKNOWN_VALUE = 0;
    /**
     * <code>VIP_ACTION_OPEN = 1;</code>
     */
    public static final int VIP_ACTION_OPEN_VALUE = 1;


    @Override
    public final int getNumber() {
        // getNumber throws for UNRECOGNIZED, so callers must handle that value before they
        // serialize by number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static VipActionEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VipActionEnum forNumber(int value) {
        // Any number other than 0 or 1 returns null, and the verifier treats it as out of range.
        switch (value) {
            case 0: return VIP_ACTION_UNKNOWN;
            case 1: return VIP_ACTION_OPEN;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<VipActionEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            VipActionEnum> internalValueMap =
            new Internal.EnumLiteMap<VipActionEnum>() {
                @Override
                public VipActionEnum findValueByNumber(int number) {
                    return VipActionEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return VipActionEnumVerifier.INSTANCE;
    }

    public static final class VipActionEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
                INSTANCE = new VipActionEnumVerifier();

        private VipActionEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // In range means forNumber returns a constant, so in this enum only 0 and 1 pass.
            return VipActionEnum.forNumber(number) != null;
        }
    };

    private final int value;

    private VipActionEnum(int value) {
        this.value = value;
    }

}
