package common.text.builder.helper;

import android.content.Context;
import com.telnedor.litbcore.CoreAppKt;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The drawable named prefix + lowercase name, 0 when there is none. */
    public static int resourceIdOf(String name, StringBuilder prefix) {
        Context context = CoreAppKt.getCoreApp();
        return context.getResources().getIdentifier(prefix.append(name.toLowerCase()).toString(), "drawable", context.getPackageName());
    }
}
