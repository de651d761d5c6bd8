/*
 * Turns a Bitmap into the one-byte-per-pixel grayscale buffer that the ZXing LuminanceSource
 * reads. The buffer is stored in row-major order and computed once in the constructor. getRow and
 * getMatrix both read from it.
 */
package com.zalleren.android.ui.widget;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class RGBLuminanceSource extends LuminanceSource {

  private final byte[] bitmapPixels;

  public RGBLuminanceSource(Bitmap bitmap) {
    super(bitmap.getWidth(), bitmap.getHeight());
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int size = width * height;
    int[] pixels = new int[size];
    bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
    for (int i = 0; i < size; i++) {
      // Luminance is (R + 2G + B) / 4 and alpha is ignored. For example, R=200, G=100, B=40 gives
      // (200 + 200 + 40) / 4 = 110. Values from 128 to 255 appear negative as Java bytes.
      bitmapPixels[i] = (byte) ((((pixels[i] >> 16) & 0xff) + 2 * ((pixels[i] >> 8) & 0xff) + (pixels[i] & 0xff)) / 4);
    }
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    // The row buffer must be non-null and hold at least width bytes. It is filled and returned as
    // is.
    System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
    return row;
  }

  @Override
  public byte[] getMatrix() {
    return bitmapPixels;
  }
}
