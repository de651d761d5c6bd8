package guard;

/** Small helpers the code calls in place of repeated statements. */
public final class GuardMath {
    private GuardMath() {
    }

    /** Returns {@code (b + a) * c % d}. */
    public static int combine(int a, int b, int c, int d) {
        return (b + a) * c % d;
    }
}
