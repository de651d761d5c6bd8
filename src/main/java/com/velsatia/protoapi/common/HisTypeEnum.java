/*
 * Maps the wire numbers of a protobuf enum to constants and back; only 0 is known. forNumber is
 * the single lookup, and valueOf, the value map and the verifier all pass through it, so extending
 * its switch extends them together. UNRECOGNIZED stands in for any number the switch lacks.
 */
package com.velsatia.protoapi.common;

public enum HisTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>HIS_TYPE_UNKNOWN = 0;</code>
   */
  HIS_TYPE_UNKNOWN(0),
  /**
   * Holds -1 only as a marker; getNumber throws for it instead of returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>HIS_TYPE_UNKNOWN = 0;</code>
   */
  public static final int HIS_TYPE_UNKNOWN_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throwing prevents the marker value from being written out as if -1 were a known number.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated public static HisTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  public static HisTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return HIS_TYPE_UNKNOWN;
      // Every number except 0 yields null, never UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<HisTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      HisTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<HisTypeEnum>() {
          @java.lang.Override
          public HisTypeEnum findValueByNumber(int number) {
            return HisTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return HisTypeEnumVerifier.INSTANCE;
  }

  private static final class HisTypeEnumVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new HisTypeEnumVerifier();

          @java.lang.Override
          public boolean isInRange(int number) {
            // Only 0 passes, because forNumber returns null for every other number.
            return HisTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private HisTypeEnum(int value) {
    this.value = value;
  }

}
