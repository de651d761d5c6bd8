package opaque;

/** Small helpers the code calls in place of repeated statements. */
public final class Predicates {
    private Predicates() {
    }

    /** Returns {@code (b + a) * c % d}. */
    public static int mixMod(int a, int b, int c, int d) {
        return (b + a) * c % d;
    }
}
