// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse;

/** The picture types the picker can offer. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
