package com.zalleren.android.ui.widget;

import android.content.Context;
import android.widget.MediaController;

/**
 * Play/pause and seek controls of the gallery's video.
 */
public class CustomMediaController extends MediaController {

    public CustomMediaController(Context context) {
        super(context);
    }
}
