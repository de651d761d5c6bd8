/*
 * Maps the wire numbers 0 to 3 of an order location to four constants, with UNRECOGNIZED as a
 * sentinel for numbers outside that set. forNumber is the one lookup: valueOf, the map from
 * internalGetValueMap and the verifier's isInRange all call it. A new constant therefore needs its
 * case added there before any of the three can see it.
 */
package com.velsatia.protoapi.order;

/**
 * <pre>
 * 表示订单的位置 * 0: 未知位置 * 1: 实时 * 2: 历史 * 3: 实时+历史
 * </pre>
 *
 * Protobuf enum {@code com.velsatia.protoapi.order.OrderLocationEnum}
 */
public enum OrderLocationEnum
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>ORDER_LOCATION_UNKNOWN = 0;</code>
     */
    ORDER_LOCATION_UNKNOWN(0),
    /**
     * <pre>
     * 实时
     * </pre>
     *
     * <code>REALTIME = 1;</code>
     */
    REALTIME(1),
    /**
     * <pre>
     * 历史
     * </pre>
     *
     * <code>HISTORY = 2;</code>
     */
    HISTORY(2),
    /**
     * <pre>
     * 实时+历史
     * </pre>
     *
     * <code>REALTIME_HISTORY = 3;</code>
     */
    REALTIME_HISTORY(3),
    /**
     * Sentinel holding -1: forNumber never returns it, and getNumber throws when called on it
     * instead of reporting -1.
     */
    UNRECOGNIZED(-1);

    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>ORDER_LOCATION_UNKNOWN = 0;</code>
     */
    public static final int ORDER_LOCATION_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 实时
     * </pre>
     *
     * <code>REALTIME = 1;</code>
     */
    public static final int REALTIME_VALUE = 1;
    /**
     * <pre>
     * 历史
     * </pre>
     *
     * <code>HISTORY = 2;</code>
     */
    public static final int HISTORY_VALUE = 2;
    /**
     * <pre>
     * 实时+历史
     * </pre>
     *
     * <code>REALTIME_HISTORY = 3;</code>
     */
    public static final int REALTIME_HISTORY_VALUE = 3;


    /**
     * Returns the number given to the constructor; for example, HISTORY gives 2.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static OrderLocationEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unlisted numbers give null, not UNRECOGNIZED: forNumber(4) and forNumber(-1) both return
     * null, so callers must check the result before using it.
     */
    public static OrderLocationEnum forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_LOCATION_UNKNOWN;
            case 1:
                return REALTIME;
            case 2:
                return HISTORY;
            case 3:
                return REALTIME_HISTORY;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OrderLocationEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Adapter that lets the protobuf lite runtime look up constants by number; it passes each
     * query on to forNumber unchanged.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderLocationEnum> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<OrderLocationEnum>() {
                @Override
                public OrderLocationEnum findValueByNumber(int number) {
                    return OrderLocationEnum.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return OrderLocationEnumVerifier.INSTANCE;
    }

    public static final class OrderLocationEnumVerifier implements
            com.google.protobuf.Internal.EnumVerifier{ 
        public static final com.google.protobuf.Internal.EnumVerifier 
                INSTANCE = new OrderLocationEnumVerifier();

        private OrderLocationEnumVerifier() {}

        /**
         * True only for 0 to 3: isInRange(3) is true, while isInRange(4) and isInRange(-1) are
         * false because forNumber returns null for them.
         */
        @Override
        public boolean isInRange(int number) {
            return OrderLocationEnum.forNumber(number) != null;
        }
    };

    /**
     * Wire number, fixed for each constant when it is constructed; UNRECOGNIZED holds -1.
     */
    private final int value;

    private OrderLocationEnum(int value) {
        this.value = value;
    }
}
