package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * An enumeration of the different types of references.
 *
 * <p>Protobuf enum {@code ReferenceTypeEnum}
 */
public enum ReferenceTypeEnum
        implements Internal.EnumLite {
    /**
     * The type of reference is unknown.
     *
     * <p>Generated from protobuf enum <code>REFERENCE_TYPE_UNKNOWN = 0;</code>
     */
    REFERENCE_TYPE_UNKNOWN(0),
    /**
     * <p>Generated from protobuf enum <code>SLASH = 1;</code>
     */
    SLASH(1),
    /**
     * Stands for any number with no constant here. forNumber never returns it, and getNumber
     * throws on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The type of reference is unknown.
     *
     * <p>Generated from protobuf enum <code>REFERENCE_TYPE_UNKNOWN = 0;</code>
     */
    public static final int REFERENCE_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <p>Generated from protobuf enum <code>SLASH = 1;</code>
     */
    public static final int SLASH_VALUE = 1;


    @Override
    public final int getNumber() {
        // Throwing keeps the placeholder -1 from being read as a real enum number.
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
    public static ReferenceTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static ReferenceTypeEnum forNumber(int value) {
        // Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check
        // for null.
        switch (value) {
            case 0: return REFERENCE_TYPE_UNKNOWN;
            case 1: return SLASH;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<ReferenceTypeEnum>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            ReferenceTypeEnum> internalValueMap =
            new Internal.EnumLiteMap<ReferenceTypeEnum>() {
                public ReferenceTypeEnum findValueByNumber(int number) {
                    return ReferenceTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return ReferenceTypeEnumVerifier.INSTANCE;
    }

    public static final class ReferenceTypeEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ReferenceTypeEnumVerifier();

        private ReferenceTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1. Any number that gives null from forNumber fails.
            return ReferenceTypeEnum.forNumber(number) != null;
        }
    };

    /**
     * The protobuf number of the constant. It is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private ReferenceTypeEnum(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ReferenceTypeEnum)
}
