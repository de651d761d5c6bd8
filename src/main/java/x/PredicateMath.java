package x;

/** Small helpers the code calls in place of repeated statements. */
public final class PredicateMath {
    private PredicateMath() {
    }

    /** Returns {@code (b + a) * c % d}. */
    public static int mixMod(int a, int b, int c, int d) {
        return (b + a) * c % d;
    }
}
