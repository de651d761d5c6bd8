// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse.internal.ui.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * The picker's album chooser. Only the static click, touch and dismiss handlers that the app's
 * shared listener classes call are here; this stand-in has no album list of its own, so they do
 * nothing.
 */
public class AlbumsSpinner {

    /** Item click on the album list. */
    public static void a(AlbumsSpinner spinner, AdapterView<?> parent, View view, int position, long id) {
    }

    /** Click on the selected-album label. */
    public static void b(AlbumsSpinner spinner, View view) {
    }

    /** Dismissal of the album list popup. */
    public static void c(AlbumsSpinner spinner) {
    }
}
