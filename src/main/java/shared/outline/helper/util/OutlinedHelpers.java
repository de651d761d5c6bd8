package shared.outline.helper.util;

/** Small helpers the code calls in place of repeated statements. */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** Appends s; returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String s) {
        return builder.append(s).toString();
    }
}
