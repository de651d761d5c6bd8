package shared.util.text.concat;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends value in decimal; returns the whole text. */
    public static String appendIntAndBuild(int value, StringBuilder builder) {
        return builder.append(value).toString();
    }
}
