package com.velsatia.protoapi.common;

/**
 * Wire numbers 0, 1 and 2 are persisted values and must not be renumbered. UNRECOGNIZED is outside
 * that set.
 */
public enum LogoTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>LOGO_TYPE_UNKNOWN = 0;</code>
   */
  LOGO_TYPE_UNKNOWN(0),
  /**
   * <code>LOGO_TYPE_PAYNAME = 1;</code>
   */
  LOGO_TYPE_PAYNAME(1),
  /**
   * <code>LOGO_TYPE_CARD = 2;</code>
   */
  LOGO_TYPE_CARD(2),
  /**
   * Sentinel for numbers with no constant. Its -1 is never a valid wire number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>LOGO_TYPE_UNKNOWN = 0;</code>
   */
  public static final int LOGO_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <code>LOGO_TYPE_PAYNAME = 1;</code>
   */
  public static final int LOGO_TYPE_PAYNAME_VALUE = 1;
  /**
   * <code>LOGO_TYPE_CARD = 2;</code>
   */
  public static final int LOGO_TYPE_CARD_VALUE = 2;


  /**
   * Throws IllegalArgumentException for UNRECOGNIZED, because the sentinel has no number to
   * serialize.
   */
  @Override
  public final int getNumber() {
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
  public static LogoTypeEnum valueOf(int value) {
    // Delegates to forNumber and shares its null result for numbers it does not know.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LogoTypeEnum forNumber(int value) {
    // Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2, e.g. 5. Callers must
    // handle null.
    switch (value) {
      case 0: return LOGO_TYPE_UNKNOWN;
      case 1: return LOGO_TYPE_PAYNAME;
      case 2: return LOGO_TYPE_CARD;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<LogoTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless lookup that delegates to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      LogoTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<LogoTypeEnum>() {
          @java.lang.Override
          public LogoTypeEnum findValueByNumber(int number) {
            return LogoTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return LogoTypeEnumVerifier.INSTANCE;
  }

  /**
   * isInRange is true only where forNumber gives a constant, so the verifier and the switch must
   * list the same numbers.
   */
  public static final class LogoTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
         public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LogoTypeEnumVerifier();
         private LogoTypeEnumVerifier() {}
         @java.lang.Override
         public boolean isInRange(int number) {
           return LogoTypeEnum.forNumber(number) != null;
         }
       };

  private final int value;

  private LogoTypeEnum(int value) {
    this.value = value;
  }
}
