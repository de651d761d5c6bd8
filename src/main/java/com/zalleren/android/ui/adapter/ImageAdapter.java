package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zalleren.android.util.AppUtil;

/**
 * Gallery adapter over drawable resource ids. One view is created per position; getView does not
 * reuse convertView.
 */
public class ImageAdapter extends BaseAdapter {
    public Context mContext;

    public int[] mImageIds;
    public ImageView[] mImages;

    public ImageAdapter(Context c, int imageIds[]) {
        mContext = c;
        mImageIds = imageIds;
        mImages = new ImageView[mImageIds.length];
    }

    /**
     * Builds a mirrored-reflection image for each resource into mImages. Any resource that fails
     * to decode gives a null bitmap and throws here.
     */
    public boolean createReflectedImages() {
        final int reflectionGap = 4;
        int index = 0;
        for (int imageId : mImageIds) {
            Bitmap originalImage = BitmapFactory.decodeResource(
                    mContext.getResources(), imageId);
            int width = originalImage.getWidth();
            int height = originalImage.getHeight();
            //This will not scale but will flip on the Y axis
            Matrix matrix = new Matrix();
            matrix.preScale(1, -1);
            //Create a Bitmap with the flip matrix applied to it.
            //We only want the bottom half of the image
            Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);
            //Create a new bitmap with same width but taller to fit reflection
            Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);
            BitmapDrawable drawable = new BitmapDrawable(bitmapWithReflection);
            drawable.setAntiAlias(true);
            //Create a new Canvas with the bitmap that's big enough for the image plus gap plus reflection
            Canvas canvas = new Canvas(bitmapWithReflection);

            //Draw in the original image
            canvas.drawBitmap(originalImage, 0, 0, null);
            //Draw in the gap
            Paint defaultPaint = new Paint();
            canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);
            //Draw in the reflection
            canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);
            //Create a shader that is a linear gradient that covers the reflection
            Paint paint = new Paint();
            // The gradient alpha runs from 0x70 down to 0 across the reflection. With DST_IN it
            // fades the reflection out toward the bottom.
            LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0,
                    bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
            //Set the paint to use this shader (linear gradient)
            paint.setShader(shader);
            //Set the Transfer mode to be porter duff and destination in
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            //Draw a rectangle using the paint with our linear gradient
            canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);

            ImageView imageView = new ImageView(mContext);
            imageView.setImageBitmap(bitmapWithReflection);
            // Fixed 200x400 size, independent of the bitmap's own size.
            imageView.setLayoutParams(new Gallery.LayoutParams(200, 400));
            mImages[index++] = imageView;
        }
        return true;
    }

    public int getCount() {
        return mImageIds.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Halves the scale per step of distance from the centre. Offsets 0, 1 and 2 give 1, 0.5 and
     * 0.25. The max with 0 never changes the result.
     */
    public float getScale(boolean focused, int offset) {
        return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView i = new ImageView(mContext);
        i.setBackgroundResource(mImageIds[position]);
        // Sizes scale from a 480x854 reference screen. On a 1080-wide screen the width is
        // 1080*300/480 = 675. Multiplying first keeps integer precision.
        int w = AppUtil.getScreenWidth()*300/480;
        int h = AppUtil.getScreenHeight()*500/854;
        i.setLayoutParams(new Gallery.LayoutParams(w, h));
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return i;
    }
}
