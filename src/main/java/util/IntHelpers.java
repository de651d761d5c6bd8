package util;

/** Small helpers the code calls in place of repeated statements. */
public final class IntHelpers {
    private IntHelpers() {
    }

    /** Returns {@code (b + a) * c % d}. */
    public static int combine(int a, int b, int c, int d) {
        return (b + a) * c % d;
    }
}
