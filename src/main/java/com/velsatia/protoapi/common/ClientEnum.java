/*
 * Maps the client numbers 0 to 4 to UNKNOWN_CLIENT_ID, ANDROID, IPHONE, VELA and VELAPC, and back.
 * UNRECOGNIZED is kept for a value that no constant matches. forNumber is the single
 * number-to-constant lookup, and both the value map handed to the protobuf runtime and the
 * verifier delegate to it.
 */
package com.velsatia.protoapi.common;

public enum ClientEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>UNKNOWN_CLIENT_ID = 0;</code>
   */
  UNKNOWN_CLIENT_ID(0),
  /**
   * <code>ANDROID = 1;</code>
   */
  ANDROID(1),
  /**
   * <code>IPHONE = 2;</code>
   */
  IPHONE(2),
  /**
   * <code>VELA = 3;</code>
   */
  VELA(3),
  /**
   * <code>VELAPC = 4;</code>
   */
  VELAPC(4),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_CLIENT_ID = 0;</code>
   */
  public static final int UNKNOWN_CLIENT_ID_VALUE = 0;
  /**
   * <code>ANDROID = 1;</code>
   */
  public static final int ANDROID_VALUE = 1;
  /**
   * <code>IPHONE = 2;</code>
   */
  public static final int IPHONE_VALUE = 2;
  /**
   * <code>VELA = 3;</code>
   */
  public static final int VELA_VALUE = 3;
  /**
   * <code>VELAPC = 4;</code>
   */
  public static final int VELAPC_VALUE = 4;

  @java.lang.Override
  public final int getNumber() {
    // getNumber is only valid on real constants; on UNRECOGNIZED it throws
    // IllegalArgumentException instead of returning -1.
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
  @java.lang.Deprecated public static ClientEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * forNumber(4) returns VELAPC and forNumber(5) returns null, so a caller must treat null as
   * unknown input.
   */
  public static ClientEnum forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_CLIENT_ID;
      case 1: return ANDROID;
      case 2: return IPHONE;
      case 3: return VELA;
      case 4: return VELAPC;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ClientEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Created once, when the enum class is initialised; its findValueByNumber simply calls
   * forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ClientEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ClientEnum>() {
          @java.lang.Override
          public ClientEnum findValueByNumber(int number) {
            return ClientEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ClientEnumVerifier.INSTANCE;
  }

  public static final class ClientEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ClientEnumVerifier();

          private ClientEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // For example, isInRange(2) is true and isInRange(-1) is false, since forNumber maps
            // -1 to no constant.
            return ClientEnum.forNumber(number) != null;
          }
        };

  /**
   * Fixed at construction; getNumber returns it for every constant except UNRECOGNIZED.
   */
  private final int value;

  private ClientEnum(int value) {
    this.value = value;
  }

}
