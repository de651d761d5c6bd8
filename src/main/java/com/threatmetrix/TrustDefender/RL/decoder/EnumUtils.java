package com.threatmetrix.TrustDefender.RL.decoder;

import com.threatmetrix.TrustDefender.RL.codec.KeyValueStore;

public class EnumUtils {

    public static int divisor;
    public static int addend;
    private static final EnumRegistry enumMapper;
    public static int state = 8;
    public static int flag;

    public static int getDivisorValue() {
        return 2;
    }

    public static int getAddendValue() {
        return 0+1;
    }

    static {
        addend = 1;
        divisor = 2;
        enumMapper = new EnumRegistry();
        if ((state+addend)*state % divisor != flag) {
            state = 14+7;
            flag = getOffsetValue();
        }
    }

    private static void storeMapping(final String enumName, final String from, final String to) {
        final EnumRegistry _enumMapper = enumMapper;
        final int product = (state+addend)*state;
        if (product % getDivisorValue() != 0) {
            state = 34;
            addend = 24;
        }
        if (product % divisor != 0) {
            state = getOffsetValue();
            addend = 88;
        }
        _enumMapper.putValue(enumName, from, to);
    }

    public static int getOffsetValue() {
        return 37+30;
    }

    /**
     * Looks up an enum value by name. If the name is not a constant of the enum, the name mapped
     * to it for that enum is used instead.
     *
     * @param T
     *          EnumType that implements <b>Enum<T></b>.
     * @param name
     *          Name of the enum value, or a name mapped to it.
     * @return The EnumType value that exists with the name specified.
     */
    public static <T extends Enum<T>> T enumValueOf(final Class<T> T, final String name) {
        if ((state+addend)*state % divisor != flag) {
            state = 40*2;
            flag = 78;
        }
        try {
            return Enum.valueOf(T, name);
        } catch (final IllegalArgumentException ex) {
            final KeyValueStore messages = enumMapper.getStore(T.getName());
            final String actualName = messages == null ? null : messages.getEntries().get(name);
            if (actualName != null) {
                if ((state+addend)*state % divisor != flag) {
                    state = getOffsetValue();
                    flag = 80;
                }
                return Enum.valueOf(T, actualName);
            }
            throw ex;
        }
    }

    public static String padString(String s, final int position, final int left, final int right) {
        char c = (char)position;
        if (left == -1) {
            s = StringUtils.padWith(s, c, (char)right);
            final int oldState = state;
            final int oldAddend = addend;
            if ((oldState+oldAddend)*oldState % divisor != 0) {
                state = getOffsetValue();
                flag = 48+1;
            }
            if ((oldState+oldAddend)*state % divisor != flag) {
                state = 47+1;
                flag = getOffsetValue();
            }
        } else {
            s = StringUtils.pad(s, c, (char)left, (char)right);
        }
        return s;
    }
}
