package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * Wire enum for the VIP status. The numbers 0 to 4 are contiguous, and UNKNOWN_STATUS is the
 * default 0.
 */
public enum VipStatusEnum
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_STATUS = 0;</code>
     */
    UNKNOWN_STATUS(0),
    /**
     * <code>INVITE_STATUS = 1;</code>
     */
    INVITE_STATUS(1),
    /**
     * <code>WARN_STATUS = 2;</code>
     */
    WARN_STATUS(2),
    /**
     * <code>EXPIRE_STATUS = 3;</code>
     */
    EXPIRE_STATUS(3),
    /**
     * <code>VIP_STATUS = 4;</code>
     */
    VIP_STATUS(4),
    /**
     * UNRECOGNIZED stands for a number outside the switch below. It is never looked up by number,
     * and its -1 is unreachable through getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_STATUS = 0;</code>
     */
    public static final int UNKNOWN_STATUS_VALUE = 0;
    /**
     * <code>INVITE_STATUS = 1;</code>
     */
    public static final int INVITE_STATUS_VALUE = 1;
    /**
     * <code>WARN_STATUS = 2;</code>
     */
    public static final int WARN_STATUS_VALUE = 2;
    /**
     * <code>EXPIRE_STATUS = 3;</code>
     */
    public static final int EXPIRE_STATUS_VALUE = 3;
    /**
     * <code>VIP_STATUS = 4;</code>
     */
    public static final int VIP_STATUS_VALUE = 4;


    @Override
    public final int getNumber() {
        // getNumber rejects UNRECOGNIZED with an exception rather than returning -1.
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
    public static VipStatusEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VipStatusEnum forNumber(int value) {
        // Every constant needs a matching case here, or it will not round-trip from its number.
        switch (value) {
            case 0: return UNKNOWN_STATUS;
            case 1: return INVITE_STATUS;
            case 2: return WARN_STATUS;
            case 3: return EXPIRE_STATUS;
            case 4: return VIP_STATUS;
            // Numbers outside 0 to 4, including negative ones, yield null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<VipStatusEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            VipStatusEnum> internalValueMap =
            new Internal.EnumLiteMap<VipStatusEnum>() {
                @Override
                public VipStatusEnum findValueByNumber(int number) {
                    return VipStatusEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return VipStatusEnumVerifier.INSTANCE;
    }

    public static final class VipStatusEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
                INSTANCE = new VipStatusEnumVerifier();

        private VipStatusEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // The verifier follows forNumber exactly. For example, 4 passes and 5 fails.
            return VipStatusEnum.forNumber(number) != null;
        }
    };

    private final int value;

    private VipStatusEnum(int value) {
        this.value = value;
    }

}
