package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * <p>Protobuf enum {@code RequestTypeEnum}
 */
public enum RequestTypeEnum
        implements Internal.EnumLite {
    /**
     * Request type is unspecified or unknown.
     *
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_UNKNOWN = 0;</code>
     */
    REQUEST_TYPE_UNKNOWN(0),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_GET_LOCAL_FAKE_DATA = 1;</code>
     */
    REQUEST_TYPE_GET_LOCAL_FAKE_DATA(1),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_CASHDESK = 2;</code>
     */
    REQUEST_TYPE_CASHDESK(2),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_MANUAL = 3;</code>
     */
    REQUEST_TYPE_MANUAL(3),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_VIP = 4;</code>
     */
    REQUEST_TYPE_VIP(4),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_FRONT = 5;</code>
     */
    REQUEST_TYPE_FRONT(5),
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_MIXED = 6;</code>
     */
    REQUEST_TYPE_MIXED(6),
    /**
     * Stands for any number with no constant here. forNumber never returns it, and getNumber
     * throws on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Request type is unspecified or unknown.
     *
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_UNKNOWN = 0;</code>
     */
    public static final int REQUEST_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_GET_LOCAL_FAKE_DATA = 1;</code>
     */
    public static final int REQUEST_TYPE_GET_LOCAL_FAKE_DATA_VALUE = 1;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_CASHDESK = 2;</code>
     */
    public static final int REQUEST_TYPE_CASHDESK_VALUE = 2;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_MANUAL = 3;</code>
     */
    public static final int REQUEST_TYPE_MANUAL_VALUE = 3;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_VIP = 4;</code>
     */
    public static final int REQUEST_TYPE_VIP_VALUE = 4;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_FRONT = 5;</code>
     */
    public static final int REQUEST_TYPE_FRONT_VALUE = 5;
    /**
     * <p>Generated from protobuf enum <code>REQUEST_TYPE_MIXED = 6;</code>
     */
    public static final int REQUEST_TYPE_MIXED_VALUE = 6;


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
    public static RequestTypeEnum valueOf(int value) {
        // Gives the same result as forNumber, including null for unmatched numbers.
        return forNumber(value);
    }

    public static RequestTypeEnum forNumber(int value) {
        // The numbers are not contiguous. 1 has no case, so forNumber(1) returns null, as do -1
        // and anything above 6. Callers must handle null.
        switch (value) {
            case 0: return REQUEST_TYPE_UNKNOWN;
            case 1: return REQUEST_TYPE_GET_LOCAL_FAKE_DATA;
            case 2: return REQUEST_TYPE_CASHDESK;
            case 3: return REQUEST_TYPE_MANUAL;
            case 4: return REQUEST_TYPE_VIP;
            case 5: return REQUEST_TYPE_FRONT;
            case 6: return REQUEST_TYPE_MIXED;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<RequestTypeEnum>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            RequestTypeEnum> internalValueMap =
            new Internal.EnumLiteMap<RequestTypeEnum>() {
                // Uses the same lookup as forNumber, so unmatched numbers, 1 among them, give null
                // here too.
                public RequestTypeEnum findValueByNumber(int number) {
                    return RequestTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return RequestTypeEnumVerifier.INSTANCE;
    }

    public static final class RequestTypeEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new RequestTypeEnumVerifier();

        private RequestTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True for 0 and for 2 through 6 only. 1 and -1 both fail.
            return RequestTypeEnum.forNumber(number) != null;
        }
    };

    /**
     * The protobuf number of the constant. It is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private RequestTypeEnum(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:RequestTypeEnum)
}
