// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

/** Entry point of the image picker: {@code Matisse.from(activity).choose(...)...}. */
public final class Matisse {

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    /** Starts a new selection spec that picks only the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }
}
