package vendor.text.util.strings;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Cuts {@code -endOffset} characters off the end and {@code start} off the front, e.g. ("1,2,", -1, 0) gives "1,2". */
    public static String substring(String s, int endOffset, int start) {
        return s.substring(start, s.length() + endOffset);
    }
}
