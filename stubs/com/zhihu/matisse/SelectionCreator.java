// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Sets up the shared {@link SelectionSpec}; {@link MatisseContract} then picks pictures by that
 * spec. The pictures are picked in the system's picker, so the grid, camera, original-size and
 * counting options have no effect here.
 */
public final class SelectionCreator {
    /**
     * Takes the shared spec as it stands, unlike Matisse, which starts from a cleared spec here,
     * so the maxSelectable and imageEngine set for an earlier pick carry over to the next one.
     */
    SelectionCreator(Set<MimeType> mimeTypes) {
        SelectionSpec.getInstance().mimeTypeSet = mimeTypes;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        SelectionSpec.getInstance().imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Any value is stored, unlike Matisse, which throws IllegalArgumentException below one; with 0
     * here, parseResult stops at its first check, since paths.size() >= 0, and returns an empty
     * list.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        SelectionSpec.getInstance().maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Picks pictures from the device's media store by the current {@link SelectionSpec} and
     * returns their file paths, at most maxSelectable of them; an empty list when nothing was
     * picked.
     */
    public static class MatisseContract extends ActivityResultContract<Object, List<String>> {
        private Context context;

        @Override
        public Intent createIntent(Context context, Object input) {
            this.context = context.getApplicationContext();
            SelectionSpec spec = SelectionSpec.getInstance();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            if (spec.mimeTypeSet != null && !spec.mimeTypeSet.isEmpty()) {
                String[] types = new String[spec.mimeTypeSet.size()];
                int i = 0;
                for (MimeType type : spec.mimeTypeSet) {
                    types[i++] = type.toString();
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
            return intent;
        }

        @Override
        public List<String> parseResult(int resultCode, Intent intent) {
            List<String> paths = new ArrayList<>();
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return paths;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            int max = SelectionSpec.getInstance().maxSelectable;
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                String path = pathOf(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            return paths;
        }

        private String pathOf(Uri uri) {
            if (uri == null) {
                return null;
            }
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            if (context == null) {
                return null;
            }
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            return null;
        }
    }
}
