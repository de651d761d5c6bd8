/*
 * Maps the protobuf numbers 0 through 4 to Java constants and back, with UNRECOGNIZED as an extra
 * constant outside that range. forNumber is the one lookup: valueOf, the value map and the
 * verifier all go through it, so a new constant needs its own case there to be found by number.
 * getNumber returns the number each constant received from the constructor.
 */
package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 *
 * <pre>
 * Defines types of reset password
 * </pre>
 *
 * <p>Protobuf enum {@code ResetPasswordEnum}
 */
public enum ResetPasswordEnum
        implements Internal.EnumLite {
    /**
     * <code>RESET_PASSWORD_UNKNOWN = 0;</code>
     */
    RESET_PASSWORD_UNKNOWN(0),
    /**
     * <code>RESET_PASSWORD_EMAIL = 1;</code>
     */
    RESET_PASSWORD_EMAIL(1),
    /**
     * <code>RESET_PASSWORD_FIREBASE = 2;</code>
     */
    RESET_PASSWORD_FIREBASE(2),
    /**
     * <code>RESET_PASSWORD_PHONE = 3;</code>
     */
    RESET_PASSWORD_PHONE(3),
    /**
     * <code>RESET_PASSWORD_DEFAULT = 4;</code>
     */
    RESET_PASSWORD_DEFAULT(4),
    /**
     * UNRECOGNIZED carries -1 and has no matching _VALUE constant; forNumber has no case for it,
     * so it never returns this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>RESET_PASSWORD_UNKNOWN = 0;</code>
     */
    public static final int RESET_PASSWORD_UNKNOWN_VALUE = 0;
    /**
     * <code>RESET_PASSWORD_EMAIL = 1;</code>
     */
    public static final int RESET_PASSWORD_EMAIL_VALUE = 1;
    /**
     * <code>RESET_PASSWORD_FIREBASE = 2;</code>
     */
    public static final int RESET_PASSWORD_FIREBASE_VALUE = 2;
    /**
     * <code>RESET_PASSWORD_PHONE = 3;</code>
     */
    public static final int RESET_PASSWORD_PHONE_VALUE = 3;
    /**
     * <code>RESET_PASSWORD_DEFAULT = 4;</code>
     */
    public static final int RESET_PASSWORD_DEFAULT_VALUE = 4;


    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws instead of returning -1, so -1 is never handed
        // out as a real number.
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
    public static ResetPasswordEnum valueOf(int value) {
        return forNumber(value);
    }

    public static ResetPasswordEnum forNumber(int value) {
        switch (value) {
            case 0: return RESET_PASSWORD_UNKNOWN;
            case 1: return RESET_PASSWORD_EMAIL;
            case 2: return RESET_PASSWORD_FIREBASE;
            case 3: return RESET_PASSWORD_PHONE;
            case 4: return RESET_PASSWORD_DEFAULT;
            // Any number outside 0..4 gives null, so forNumber(7) and forNumber(-1) both return
            // null rather than UNRECOGNIZED; callers must check for null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<ResetPasswordEnum>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            ResetPasswordEnum> internalValueMap =
            new Internal.EnumLiteMap<ResetPasswordEnum>() {
                // Delegates to forNumber, so an unknown number yields null here as well.
                public ResetPasswordEnum findValueByNumber(int number) {
                    return ResetPasswordEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return ResetPasswordEnumVerifier.INSTANCE;
    }

    public static final class ResetPasswordEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ResetPasswordEnumVerifier();

        private ResetPasswordEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant: 4 passes, 5 fails.
            return ResetPasswordEnum.forNumber(number) != null;
        }
    };

    /**
     * Set once per constant by the constructor and read only through getNumber.
     */
    private final int value;

    private ResetPasswordEnum(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:ResetPasswordEnum)
}
