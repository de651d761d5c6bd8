package com.velsatia.protoapi.common;

/**
 * <pre>
 * 订单状态选项
 * </pre>
 */
public enum OrderStatusTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 未付款
   * </pre>
   *
   * <code>UNPAID = 0;</code>
   */
  UNPAID(0),
  /**
   * <pre>
   * 准备中
   * </pre>
   *
   * <code>PREPARING = 1;</code>
   */
  PREPARING(1),
  /**
   * <pre>
   * 已发货
   * </pre>
   *
   * <code>SHIPPED = 2;</code>
   */
  SHIPPED(2),
  /**
   * Sentinel with -1 for numbers outside 0 to 2. It is not a status and has no wire number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未付款
   * </pre>
   *
   * <code>UNPAID = 0;</code>
   */
  public static final int UNPAID_VALUE = 0;
  /**
   * <pre>
   * 准备中
   * </pre>
   *
   * <code>PREPARING = 1;</code>
   */
  public static final int PREPARING_VALUE = 1;
  /**
   * <pre>
   * 已发货
   * </pre>
   *
   * <code>SHIPPED = 2;</code>
   */
  public static final int SHIPPED_VALUE = 2;


  /**
   * Throws IllegalArgumentException for UNRECOGNIZED. Only UNPAID, PREPARING and SHIPPED return a
   * number.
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
  public static OrderStatusTypeEnum valueOf(int value) {
    // Delegates to forNumber, so a number other than 0, 1 or 2 gives null here too.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static OrderStatusTypeEnum forNumber(int value) {
    // Unknown status numbers, e.g. 3, return null rather than UNRECOGNIZED. Callers must check for
    // null before use.
    switch (value) {
      case 0: return UNPAID;
      case 1: return PREPARING;
      case 2: return SHIPPED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<OrderStatusTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless lookup that delegates to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      OrderStatusTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<OrderStatusTypeEnum>() {
          @java.lang.Override
          public OrderStatusTypeEnum findValueByNumber(int number) {
            return OrderStatusTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return OrderStatusTypeEnumVerifier.INSTANCE;
  }

  /**
   * A status number is in range exactly when forNumber returns a constant. The switch and this
   * check must stay in step.
   */
  public static final class OrderStatusTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
         public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OrderStatusTypeEnumVerifier();
         private OrderStatusTypeEnumVerifier() {}
         @java.lang.Override
         public boolean isInRange(int number) {
           return OrderStatusTypeEnum.forNumber(number) != null;
         }
       };

  private final int value;

  private OrderStatusTypeEnum(int value) {
    this.value = value;
  }
}
