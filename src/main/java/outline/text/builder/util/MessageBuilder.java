package outline.text.builder.util;

import com.zalleren.android.match.MatchInterfaceFactory;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Puts the image host in front of a relative path; returns the whole url. */
    public static String buildString(StringBuilder builder, String path) {
        return builder.append(MatchInterfaceFactory.getMatchInterface().getImageHost()).append(path).toString();
    }
}
