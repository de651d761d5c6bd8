package com.velsatia.protoapi.common;

/**
 * The numbers 0, 1 and 2 are the serialized form. Renumbering changes the meaning of stored or
 * transmitted values.
 */
public enum OpenTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>OPEN_TYPE_UNKNOWN = 0;</code>
   */
  OPEN_TYPE_UNKNOWN(0),
  /**
   * <code>OPEN_TYPE_WITH_ORDER = 1;</code>
   */
  OPEN_TYPE_WITH_ORDER(1),
  /**
   * <code>OPEN_TYPE_ALONE = 2;</code>
   */
  OPEN_TYPE_ALONE(2),
  /**
   * Sentinel for numbers with no constant. It reports no wire number, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>OPEN_TYPE_UNKNOWN = 0;</code>
   */
  public static final int OPEN_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <code>OPEN_TYPE_WITH_ORDER = 1;</code>
   */
  public static final int OPEN_TYPE_WITH_ORDER_VALUE = 1;
  /**
   * <code>OPEN_TYPE_ALONE = 2;</code>
   */
  public static final int OPEN_TYPE_ALONE_VALUE = 2;


  /**
   * Calling this on UNRECOGNIZED throws IllegalArgumentException. Every other constant returns its
   * fixed number.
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
  public static OpenTypeEnum valueOf(int value) {
    // Same as forNumber, so an unknown number also yields null here.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static OpenTypeEnum forNumber(int value) {
    // Only 0, 1 and 2 resolve to a constant. Any other int, negative ones included, returns null.
    switch (value) {
      case 0: return OPEN_TYPE_UNKNOWN;
      case 1: return OPEN_TYPE_WITH_ORDER;
      case 2: return OPEN_TYPE_ALONE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<OpenTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless lookup that delegates to forNumber, so null means unknown.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      OpenTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<OpenTypeEnum>() {
          @java.lang.Override
          public OpenTypeEnum findValueByNumber(int number) {
            return OpenTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return OpenTypeEnumVerifier.INSTANCE;
  }

  /**
   * Accepts a number only when forNumber maps it. Adding a constant without a switch case makes
   * the verifier reject it.
   */
  public static final class OpenTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
         public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OpenTypeEnumVerifier();
         private OpenTypeEnumVerifier() {}
         @java.lang.Override
         public boolean isInRange(int number) {
           return OpenTypeEnum.forNumber(number) != null;
         }
       };

  private final int value;

  private OpenTypeEnum(int value) {
    this.value = value;
  }
}
