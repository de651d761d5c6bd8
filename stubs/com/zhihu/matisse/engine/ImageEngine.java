// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture into an ImageView. */
public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, String path);
}
