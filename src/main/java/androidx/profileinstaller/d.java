package androidx.profileinstaller;

/**
 * Runnable that passes a diagnostics result to the callback; {@link #a} picks the kind of report.
 */
public final class d implements Runnable {
    /** Callback receiving the result. */
    public final ProfileInstaller.DiagnosticsCallback b;
    /** Result code. */
    public final int c;
    /** Extra data for the result. */
    public final Object d;
    /** Selects which target {@link #run()} calls. */
    public final int a;

    /**
     * index is kept as the result code c that goes to the callback.
     */
    public d(ProfileInstaller.DiagnosticsCallback callback, int index, Object payload, int kind) {
        this.a = kind;
        this.b = callback;
        this.c = index;
        this.d = payload;
    }

    @Override
    public final void run() {
        // Only kind 0 goes to b(); every other kind goes to c().
        switch (a) {
            case 0 -> ProfileInstaller.b(b, c, d);
            default -> ProfileInstaller.c(b, c, d);
        }
    }
}
