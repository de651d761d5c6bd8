/*
 * Maps the email-send type's wire numbers to enum constants and back, for protobuf lite code.
 * forNumber is the single lookup, and valueOf, the value map and the verifier all go through it,
 * so a new constant needs a new case there. UNRECOGNIZED stands for numbers outside the known set
 * and has no usable number.
 */
package com.velsatia.protoapi.common;

/**
 * <pre>
 * 邮件发送类型
 * </pre>
 */
public enum EmailSendTypeEnum
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>EMAIL_SEND_TYPE_UNKNOWN = 0;</code>
     */
    EMAIL_SEND_TYPE_UNKNOWN(0),
    /**
     * <pre>
     * 假邮箱
     * </pre>
     *
     * <code>EMAIL_SEND_TYPE_FAKE_EMAIL = 1;</code>
     */
    EMAIL_SEND_TYPE_FAKE_EMAIL(1),
    /**
     * <pre>
     * 普通邮箱
     * </pre>
     *
     * <code>EMAIL_SEND_TYPE_COMMON_EMAIL = 2;</code>
     */
    EMAIL_SEND_TYPE_COMMON_EMAIL(2),
    /**
     * Its -1 is never returned to callers, because getNumber throws for this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>EMAIL_SEND_TYPE_UNKNOWN = 0;</code>
     */
    public static final int EMAIL_SEND_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 假邮箱
     * </pre>
     *
     * <code>EMAIL_SEND_TYPE_FAKE_EMAIL = 1;</code>
     */
    public static final int EMAIL_SEND_TYPE_FAKE_EMAIL_VALUE = 1;
    /**
     * <pre>
     * 普通邮箱
     * </pre>
     *
     * <code>EMAIL_SEND_TYPE_COMMON_EMAIL = 2;</code>
     */
    public static final int EMAIL_SEND_TYPE_COMMON_EMAIL_VALUE = 2;


    @Override
    public final int getNumber() {
        // Rejects UNRECOGNIZED so that its -1 never comes out as a real wire number.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static EmailSendTypeEnum valueOf(int value) {
        return forNumber(value);
    }


    public static EmailSendTypeEnum forNumber(int value) {
        switch (value) {
            case 0: return EMAIL_SEND_TYPE_UNKNOWN;
            case 1: return EMAIL_SEND_TYPE_FAKE_EMAIL;
            case 2: return EMAIL_SEND_TYPE_COMMON_EMAIL;
            // Unknown numbers, such as 3 or -1, yield null, not UNRECOGNIZED, so callers must
            // handle null.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EmailSendTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Shared lookup handed out by internalGetValueMap. It forwards to forNumber, so it also
     * returns null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            EmailSendTypeEnum> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EmailSendTypeEnum>() {
                @java.lang.Override
                public EmailSendTypeEnum findValueByNumber(int number) {
                    return EmailSendTypeEnum.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return EmailSendTypeEnumVerifier.instance;
    }

    public static final class EmailSendTypeEnumVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier instance =
                new EmailSendTypeEnumVerifier();

        private EmailSendTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True only for 0, 1 and 2, because forNumber returns null for any other number; for
            // example, 5 gives false.
            return EmailSendTypeEnum.forNumber(number) != null;
        }
    };

    /**
     * The wire number given to each constant's constructor and returned by getNumber.
     */
    private final int value;

    private EmailSendTypeEnum(int value) {
        this.value = value;
    }

}
