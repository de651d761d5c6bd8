// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse.internal.ui;

/**
 * The picker's single-picture preview page. Only the static single-tap handler that the app's
 * shared callback class calls is here; this stand-in has no preview page, so it does nothing.
 */
public class PreviewItemFragment {

    /** Single tap on the previewed picture. */
    public static void a(PreviewItemFragment fragment) {
    }
}
