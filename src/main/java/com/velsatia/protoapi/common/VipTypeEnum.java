package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * Wire enum for the VIP type. The numbers 0 to 3 are contiguous, and VIP_TYPE_UNKNOWN is the
 * default 0.
 */
public enum VipTypeEnum
        implements Internal.EnumLite {
    /**
     * <code>VIP_TYPE_UNKNOWN = 0;</code>
     */
    VIP_TYPE_UNKNOWN(0),
    /**
     * <code>VIP_TYPE_NORMAL = 1;</code>
     */
    VIP_TYPE_NORMAL(1),
    /**
     * <code>VIP_TYPE_TEMPORARY = 2;</code>
     */
    VIP_TYPE_TEMPORARY(2),
    /**
     * <code>VIP_TYPE_GIFT = 3;</code>
     */
    VIP_TYPE_GIFT(3),
    /**
     * UNRECOGNIZED is never returned by forNumber, and its -1 can't be read through getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>VIP_TYPE_UNKNOWN = 0;</code>
     */
    public static final int VIP_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <code>VIP_TYPE_NORMAL = 1;</code>
     */
    public static final int VIP_TYPE_NORMAL_VALUE = 1;
    /**
     * <code>VIP_TYPE_TEMPORARY = 2;</code>
     */
    public static final int VIP_TYPE_TEMPORARY_VALUE = 2;
    /**
     * <code>VIP_TYPE_GIFT = 3;</code>
     */
    public static final int VIP_TYPE_GIFT_VALUE = 3;


    @Override
    public final int getNumber() {
        // getNumber throws for UNRECOGNIZED, so check for it before using the numeric value.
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
    public static VipTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VipTypeEnum forNumber(int value) {
        // The switch is the single source for number lookup. The value map and the verifier both
        // delegate to it.
        switch (value) {
            case 0: return VIP_TYPE_UNKNOWN;
            case 1: return VIP_TYPE_NORMAL;
            case 2: return VIP_TYPE_TEMPORARY;
            case 3: return VIP_TYPE_GIFT;
            // Any number outside 0 to 3 returns null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<VipTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            VipTypeEnum> internalValueMap =
            new Internal.EnumLiteMap<VipTypeEnum>() {
                @Override
                public VipTypeEnum findValueByNumber(int number) {
                    return VipTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return VipTypeEnumVerifier.INSTANCE;
    }

    public static final class VipTypeEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
                INSTANCE = new VipTypeEnumVerifier();

        private VipTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // In range is true only for 0 to 3, because forNumber maps only those numbers.
            return VipTypeEnum.forNumber(number) != null;
        }
    };

    private final int value;

    private VipTypeEnum(int value) {
        this.value = value;
    }

}
