package com.velsatia.protoapi.common;

/**
 * Numbers are sparse, with gaps such as 3 to 5 and 8 to 28, so new entries need numbers that are
 * not already taken.
 */
public enum AppIdEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>UNKNOWN_APP_ID = 0;</code>
   */
  UNKNOWN_APP_ID(0),
  /**
   * <code>LITB = 1;</code>
   */
  LITB(1),
  /**
   * <code>TELNEDOR = 2;</code>
   */
  TELNEDOR(2),
  /**
   * <code>EZSHIP = 6;</code>
   */
  EZSHIP(6),
  /**
   * <code>MINI = 7;</code>
   */
  MINI(7),
  /**
   * <code>UKO = 29;</code>
   */
  UKO(29),
  /**
   * <code>USO = 31;</code>
   */
  USO(31),
  /**
   * <code>ADOR = 140;</code>
   */
  ADOR(140),
  /**
   * <code>OUKU = 228;</code>
   */
  OUKU(228),
  /**
   * <code>WEHOBI = 173;</code>
   */
  WEHOBI(173),
  /**
   * <code>EECHIC = 201;</code>
   */
  EECHIC(201),
  /**
   * <code>EECHIC_NEW = 229;</code>
   */
  EECHIC_NEW(229),
  /**
   * <code>OFZ = 231;</code>
   */
  OFZ(231),
  /**
   * <code>ALL = -1;</code>
   */
  ALL(-1),
  /**
   * UNRECOGNIZED shares -1 with ALL, but forNumber(-1) gives ALL, so -1 on the wire is never read
   * as unrecognized.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_APP_ID = 0;</code>
   */
  public static final int UNKNOWN_APP_ID_VALUE = 0;
  /**
   * <code>LITB = 1;</code>
   */
  public static final int LITB_VALUE = 1;
  /**
   * <code>TELNEDOR = 2;</code>
   */
  public static final int TELNEDOR_VALUE = 2;
  /**
   * <code>EZSHIP = 6;</code>
   */
  public static final int EZSHIP_VALUE = 6;
  /**
   * <code>MINI = 7;</code>
   */
  public static final int MINI_VALUE = 7;
  /**
   * <code>UKO = 29;</code>
   */
  public static final int UKO_VALUE = 29;
  /**
   * <code>USO = 31;</code>
   */
  public static final int USO_VALUE = 31;
  /**
   * <code>ADOR = 140;</code>
   */
  public static final int ADOR_VALUE = 140;
  /**
   * <code>OUKU = 228;</code>
   */
  public static final int OUKU_VALUE = 228;
  /**
   * <code>WEHOBI = 173;</code>
   */
  public static final int WEHOBI_VALUE = 173;
  /**
   * <code>EECHIC = 201;</code>
   */
  public static final int EECHIC_VALUE = 201;
  /**
   * <code>EECHIC_NEW = 229;</code>
   */
  public static final int EECHIC_NEW_VALUE = 229;
  /**
   * <code>OFZ = 231;</code>
   */
  public static final int OFZ_VALUE = 231;
  /**
   * <code>ALL = -1;</code>
   */
  public static final int ALL_VALUE = -1;

  @java.lang.Override
  public final int getNumber() {
    // Guards only UNRECOGNIZED; ALL still reports -1, which lets ALL round-trip through getNumber
    // and forNumber.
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
  @java.lang.Deprecated public static AppIdEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Cases are sorted by number while the constants above are not, e.g. OUKU is 228 but declared
   * before WEHOBI at 173, so ordinal() must not stand in for the wire number. Unknown numbers such
   * as 3 return null.
   */
  public static AppIdEnum forNumber(int value) {
    switch (value) {
      case -1: return ALL;
      case 0: return UNKNOWN_APP_ID;
      case 1: return LITB;
      case 2: return TELNEDOR;
      case 6: return EZSHIP;
      case 7: return MINI;
      case 29: return UKO;
      case 31: return USO;
      case 140: return ADOR;
      case 173: return WEHOBI;
      case 201: return EECHIC;
      case 228: return OUKU;
      case 229: return EECHIC_NEW;
      case 231: return OFZ;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AppIdEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AppIdEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AppIdEnum>() {
          @java.lang.Override
          public AppIdEnum findValueByNumber(int number) {
            return AppIdEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AppIdEnumVerifier.INSTANCE;
  }

  public static final class AppIdEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AppIdEnumVerifier();

          private AppIdEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts exactly the fourteen numbers listed in forNumber, including -1 for ALL.
            return AppIdEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private AppIdEnum(int value) {
    this.value = value;
  }

}
