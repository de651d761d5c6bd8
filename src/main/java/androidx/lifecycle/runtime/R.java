package androidx.lifecycle.runtime;

/**
 * Subset of generated {@code androidx/lifecycle/runtime/R} for this library.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131365891;

        private id() {
        }
    }
}
