package common.text.util.builder;

import com.zalleren.android.util.AppUtil;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int appendAndGetDrawableId(String name, StringBuilder prefix) {
        return AppUtil.getResId(prefix.append(name.toLowerCase()).toString());
    }
}
