package support;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Returns {@code (b + a) * c % d}. */
    public static int checkValue(int a, int b, int c, int d) {
        return (b + a) * c % d;
    }
}
