package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * Wire enum for the source of a request or account. Number 1 is never assigned, so forNumber(1)
 * returns null and the verifier rejects it, the same as any other unlisted number.
 */
public enum Source
        implements Internal.EnumLite {
    /**
     * <code>SOURCE_UNKNOWN = 0;</code>
     */
    SOURCE_UNKNOWN(0),
    /**
     * <code>SOURCE_PAYPAL = 2;</code>
     */
    SOURCE_PAYPAL(2),
    /**
     * <code>SOURCE_EMAIL = 3;</code>
     */
    SOURCE_EMAIL(3),
    /**
     * <code>SOURCE_PHONE = 4;</code>
     */
    SOURCE_PHONE(4),
    /**
     * <code>SOURCE_FACEBOOK = 5;</code>
     */
    SOURCE_FACEBOOK(5),
    /**
     * <code>SOURCE_GOOGLE = 6;</code>
     */
    SOURCE_GOOGLE(6),
    /**
     * <pre>
     * 7 for apple
     * </pre>
     *
     * <code>SOURCE_APPLE = 7;</code>
     */
    SOURCE_APPLE(7),
    /**
     * <pre>
     * 8 for track17
     * </pre>
     *
     * <code>SOURCE_TRACK17 = 8;</code>
     */
    SOURCE_TRACK17(8),
    /**
     * <pre>
     * 9 for twitter
     * </pre>
     *
     * <code>SOURCE_TWITTER = 9;</code>
     */
    SOURCE_TWITTER(9),
    /**
     * <pre>
     * 10 for google id token
     * </pre>
     *
     * <code>SOURCE_GOOGLE_ID_TOKEN = 10;</code>
     */
    SOURCE_GOOGLE_ID_TOKEN(10),
    /**
     * UNRECOGNIZED is not a wire value. It carries -1 only so it can be constructed, and forNumber
     * never returns it, so it can't be reached by looking up a number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SOURCE_UNKNOWN = 0;</code>
     */
    public static final int SOURCE_UNKNOWN_VALUE = 0;
    /**
     * <code>SOURCE_PAYPAL = 2;</code>
     */
    public static final int SOURCE_PAYPAL_VALUE = 2;
    /**
     * <code>SOURCE_EMAIL = 3;</code>
     */
    public static final int SOURCE_EMAIL_VALUE = 3;
    /**
     * <code>SOURCE_PHONE = 4;</code>
     */
    public static final int SOURCE_PHONE_VALUE = 4;
    /**
     * <code>SOURCE_FACEBOOK = 5;</code>
     */
    public static final int SOURCE_FACEBOOK_VALUE = 5;
    /**
     * <code>SOURCE_GOOGLE = 6;</code>
     */
    public static final int SOURCE_GOOGLE_VALUE = 6;
    /**
     * <pre>
     * 7 for apple
     * </pre>
     *
     * <code>SOURCE_APPLE = 7;</code>
     */
    public static final int SOURCE_APPLE_VALUE = 7;
    /**
     * <pre>
     * 8 for track17
     * </pre>
     *
     * <code>SOURCE_TRACK17 = 8;</code>
     */
    public static final int SOURCE_TRACK17_VALUE = 8;
    /**
     * <pre>
     * 9 for twitter
     * </pre>
     *
     * <code>SOURCE_TWITTER = 9;</code>
     */
    public static final int SOURCE_TWITTER_VALUE = 9;
    /**
     * <pre>
     * 10 for google id token
     * </pre>
     *
     * <code>SOURCE_GOOGLE_ID_TOKEN = 10;</code>
     */
    public static final int SOURCE_GOOGLE_ID_TOKEN_VALUE = 10;


    @Override
    public final int getNumber() {
        // Asking for the number of UNRECOGNIZED throws instead of returning -1. A caller that
        // might hold it must test for it before calling getNumber.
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
    public static Source valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Source forNumber(int value) {
        // Each case has to match a constant above. A constant without a case here would stop
        // parsing back from its number, even though getNumber still returns it.
        switch (value) {
            case 0: return SOURCE_UNKNOWN;
            case 2: return SOURCE_PAYPAL;
            case 3: return SOURCE_EMAIL;
            case 4: return SOURCE_PHONE;
            case 5: return SOURCE_FACEBOOK;
            case 6: return SOURCE_GOOGLE;
            case 7: return SOURCE_APPLE;
            case 8: return SOURCE_TRACK17;
            case 9: return SOURCE_TWITTER;
            case 10: return SOURCE_GOOGLE_ID_TOKEN;
            // Null, not UNRECOGNIZED, signals an unknown number. Gaps such as 1 and numbers above
            // 10 take this path.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<Source>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            Source> internalValueMap =
            new Internal.EnumLiteMap<Source>() {
                @Override
                public Source findValueByNumber(int number) {
                    return Source.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return SourceVerifier.INSTANCE;
    }

    public static final class SourceVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
                INSTANCE = new SourceVerifier();

        private SourceVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // A number counts as in range exactly when forNumber maps it, so this verifier and the
            // value map can never disagree.
            return Source.forNumber(number) != null;
        }
    };

    private final int value;

    private Source(int value) {
        this.value = value;
    }

}
