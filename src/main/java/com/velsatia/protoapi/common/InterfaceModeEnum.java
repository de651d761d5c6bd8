package com.velsatia.protoapi.common;

/**
 * Wire numbers are fixed: 0, 1 and 2 are what gets serialized, so changing one breaks data already
 * written. UNRECOGNIZED is not a wire value.
 */
public enum InterfaceModeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>INTERFACE_MODE_UNKNOWN = 0;</code>
   */
  INTERFACE_MODE_UNKNOWN(0),
  /**
   * <pre>
   * 普通接口
   * </pre>
   *
   * <code>INTERFACE_MODE_NORMAL = 1;</code>
   */
  INTERFACE_MODE_NORMAL(1),
  /**
   * <pre>
   * SDK接口
   * </pre>
   *
   * <code>INTERFACE_MODE_SDK = 2;</code>
   */
  INTERFACE_MODE_SDK(2),
  /**
   * Sentinel with -1 for numbers that forNumber does not know. It has no real wire number, so
   * getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>INTERFACE_MODE_UNKNOWN = 0;</code>
   */
  public static final int INTERFACE_MODE_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * 普通接口
   * </pre>
   *
   * <code>INTERFACE_MODE_NORMAL = 1;</code>
   */
  public static final int INTERFACE_MODE_NORMAL_VALUE = 1;
  /**
   * <pre>
   * SDK接口
   * </pre>
   *
   * <code>INTERFACE_MODE_SDK = 2;</code>
   */
  public static final int INTERFACE_MODE_SDK_VALUE = 2;


  /**
   * Returns the wire number. It throws IllegalArgumentException for UNRECOGNIZED, so check for
   * that constant before calling.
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
  public static InterfaceModeEnum valueOf(int value) {
    // Same result as forNumber, including null for numbers it does not know.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static InterfaceModeEnum forNumber(int value) {
    // Only 0, 1 and 2 map to constants. Anything else, e.g. 3 or -1, returns null rather than
    // UNRECOGNIZED.
    switch (value) {
      case 0: return INTERFACE_MODE_UNKNOWN;
      case 1: return INTERFACE_MODE_NORMAL;
      case 2: return INTERFACE_MODE_SDK;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<InterfaceModeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless lookup that just delegates to forNumber, so it shares the null-for-unknown rule.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      InterfaceModeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<InterfaceModeEnum>() {
          @java.lang.Override
          public InterfaceModeEnum findValueByNumber(int number) {
            return InterfaceModeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return InterfaceModeEnumVerifier.INSTANCE;
  }

  /**
   * Range check built on forNumber. A number is in range exactly when forNumber returns non-null,
   * so a new constant needs its switch case too.
   */
  public static final class InterfaceModeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
         public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InterfaceModeEnumVerifier();
         private InterfaceModeEnumVerifier() {}
         @java.lang.Override
         public boolean isInRange(int number) {
           return InterfaceModeEnum.forNumber(number) != null;
         }
       };

  private final int value;

  private InterfaceModeEnum(int value) {
    this.value = value;
  }
}
