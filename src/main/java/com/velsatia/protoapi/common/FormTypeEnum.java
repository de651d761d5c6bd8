/*
 * Maps the wire numbers of a protobuf enum to constants and back. forNumber is the one lookup: the
 * deprecated valueOf, the value map and the verifier all delegate to it, so a case added to its
 * switch reaches all three. UNRECOGNIZED stands for numbers outside the switch and has no usable
 * number of its own.
 */
package com.velsatia.protoapi.common;

public enum FormTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>FORM_TYPE_NONE = 0;</code>
   */
  FORM_TYPE_NONE(0),
  /**
   * The -1 here is only a placeholder: getNumber refuses it and forNumber never returns this
   * constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>FORM_TYPE_NONE = 0;</code>
   */
  public static final int FORM_TYPE_NONE_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    // Throwing keeps callers from taking the -1 placeholder as a real wire number.
    if (this == UNRECOGNIZED) {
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
  @java.lang.Deprecated public static FormTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  public static FormTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return FORM_TYPE_NONE;
      // Any number but 0, including -1, gives null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<FormTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      FormTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<FormTypeEnum>() {
          @java.lang.Override
          public FormTypeEnum findValueByNumber(int number) {
            return FormTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return FormTypeEnumVerifier.INSTANCE;
  }

  private static final class FormTypeEnumVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new FormTypeEnumVerifier();

          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0, since forNumber returns null for every other number.
            return FormTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private FormTypeEnum(int value) {
    this.value = value;
  }

}
