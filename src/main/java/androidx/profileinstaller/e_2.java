package androidx.profileinstaller;

import android.content.Context;

/**
 * Runnable that runs one of the initializer steps for a context; {@link #a} picks the step.
 */
public final class e_2 implements Runnable {
    /** Context passed to the step. */
    public final Context b;
    /** Selects which target {@link #run()} calls. */
    public final int a;

    public e_2(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final void run() {
        // Only kind 0 runs b(); every other value runs c() with the same context.
        switch (a) {
            case 0 -> ProfileInstallerInitializer.b(b);
            default -> ProfileInstallerInitializer.c(b);
        }
    }
}
