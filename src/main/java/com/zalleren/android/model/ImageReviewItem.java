/*
 * Holds one image or video attached to a product review and prepares local image files for it. The
 * path constructors run savePic, which reads the EXIF orientation, rotates the file in place when
 * needed, records the pixel size, and writes a JPEG copy under mImageDir/litb_review_img when the
 * picture must be subsampled to fit 1080x1920 or is not already a .jpg. saveSourcePic re-encodes
 * the current source later, optionally rotated, and repoints mSourceImgPath at the new file. The
 * object is passed around as a Parcelable, so writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.zalleren.android.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalleren.android.config.GlobalConstants;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageReviewItem implements Parcelable, IReviewImage {
    /**
     * Local image file for this item: either the caller's file or a JPEG copy written by savePic
     * or saveSourcePic.
     */
    public String mSourceImgPath;
    /**
     * Base folder for generated copies; both savePic and saveSourcePic create litb_review_img
     * beneath it.
     */
    private final String mImageDir;
    public String mImageUrl;
    public String price;
    public String mLoadBigPath;
    public String mLoadSmallPath;
    public String product_name;
    public String product_img;
    public String product_id;
    public String currency;
    public boolean mIsNew = true;
    /**
     * Pixel size read from the file bounds by savePic or getSmallBitmap; in savePic it is read
     * after any in-place rotation and before subsampling.
     */
    public int mImageWidth;
    public int mImageHeight;
    public int mRotatedDegree = 0;

    //视频相关
    public String mVideoLink;
    public String mVideoPath;
    public long mVideoSize;
    public int mVideoUploadProgress;

    /**
     * 图片上传状态
     */
    public int mUploadStatus = GlobalConstants.STATUS_UPLOAD_NOT_START;

    /**
     * Creates an item with no image file and does no disk work; mSourceImgPath stays null until it
     * is set directly or by saveSourcePic.
     */
    public ImageReviewItem(String dir) {
        mImageDir = dir;
    }

    public ImageReviewItem(String dir, String path) {
        // mImageDir must be assigned before savePic runs, because savePic builds its output folder
        // from it.
        mImageDir = dir;
        mSourceImgPath = savePic(path, true);
    }

    public ImageReviewItem(String dir, String path, boolean needRotating) {
        // Same as the two-argument form, except that needRotating false skips the EXIF check, so
        // the file is only subsampled or converted.
        mImageDir = dir;
        mSourceImgPath = savePic(path, needRotating);
    }

    public ImageReviewItem(Parcel in) {
        // Reads must follow writeToParcel's order exactly, because the values carry no tags and
        // one mismatch shifts every later value; no files are touched here.
        mRotatedDegree = in.readInt();
        mSourceImgPath = in.readString();
        mImageDir = in.readString();
        mIsNew = in.readByte() != 0;
        mImageUrl = in.readString();
        mLoadBigPath = in.readString();
        mLoadSmallPath = in.readString();
        price = in.readString();
        product_name = in.readString();
        product_img = in.readString();
        product_id = in.readString();
        currency = in.readString();
        //视频相关
        mVideoLink = in.readString();
        mVideoPath = in.readString();
        mVideoSize = in.readLong();
        mVideoUploadProgress = in.readInt();
        mImageWidth = in.readInt();
        mImageHeight = in.readInt();
        mUploadStatus = in.readInt();
    }

    public static final Creator<ImageReviewItem> CREATOR = new Creator<ImageReviewItem>() {
        @Override
        public ImageReviewItem createFromParcel(Parcel in) {
            return new ImageReviewItem(in);
        }

        @Override
        public ImageReviewItem[] newArray(int size) {
            return new ImageReviewItem[size];
        }
    };

    /**
     * 计算缩放比例
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the image already fits. For example, 4000x3000 against 1080x1920 gives
        // ceil(3000/1920)=2 and ceil(4000/1080)=4, so the result is 4; the decoder may round a
        // non-power-of-two value down to a power of two.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = (int) Math.ceil((float) height / (float) reqHeight);
            final int widthRatio = (int) Math.ceil((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会小于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    private Bitmap getSmallBitmap(String filePath) {
        return getSmallBitmap(filePath, -1);
    }

    private Bitmap getSmallBitmap(String filePath, long maxSize) {
        // Reads the orientation, decodes the bounds only to record the full size, picks a
        // subsample that fits 1080x1920, then decodes for real and rotates; returns null when the
        // file cannot be decoded.
        int degree = readPictureDegree(filePath);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        mImageWidth = options.outWidth;
        mImageHeight = options.outHeight;

        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);
        // Bounds-only mode must be switched off, or decodeFile returns no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        if (bitmap == null) {
            return null;
        }
        // Rotating after subsampling works on the smaller bitmap; for 90 and 270 degrees the width
        // and height swap.
        bitmap = rotaingImageView(degree, bitmap);
        //压缩好比例大小后再进行质量压缩
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    private Bitmap resizeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float newWidth, newHeight;
        // Landscape images are capped at 1080 wide and all others, including square ones, at 1920
        // tall, with the aspect ratio kept; smaller images keep their size. Example: 2160x1440
        // becomes 1080x720 at scale 0.5.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            newWidth = 1080;
            if (newWidth < bitmap.getWidth()) {
                newHeight = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth()) * newWidth;
            } else {
                newHeight = bitmap.getHeight();
                newWidth = bitmap.getWidth();
            }
        } else {
            newHeight = 1920;
            if (newHeight < bitmap.getHeight()) {
                newWidth = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight()) * newHeight;
            } else {
                newHeight = bitmap.getHeight();
                newWidth = bitmap.getWidth();
            }
        }
        Matrix matrix = new Matrix();
        float scaleW = newWidth / bitmap.getWidth();
        float scaleH = newHeight / bitmap.getHeight();
        matrix.postScale(scaleW, scaleH);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    private static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Bitmap resizedBitmap = null;
        Matrix matrix = new Matrix();
        // The new bitmap takes the rotated bounds, so 4000x3000 turned 90 degrees becomes
        // 3000x4000.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    private void rotatePicture(String photoPath, int degree) {
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        // Decodes at full resolution, rotates, and overwrites the original file; an empty path or
        // an undecodable file leaves the file as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        if (bitmap == null) {
            return;
        }
        Bitmap rotaingBitmap = rotaingImageView(degree, bitmap);
        File f = new File(photoPath);
        // Writes to a sibling .tmp file first, so the original is replaced only after both
        // compress and close succeed; on failure the temp file is deleted and the original is
        // kept.
        File tmp = new File(photoPath + ".tmp");
        boolean written = false;
        BufferedOutputStream baos = null;
        try {
            baos = new BufferedOutputStream(new FileOutputStream(tmp));
            if (rotaingBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)) {
                baos.flush();
                written = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
        }
        if (written) {
            if (f.exists()) {
                f.delete();
            }
            tmp.renameTo(f);
        } else {
            tmp.delete();
        }
    }

    private int readPictureDegree(String path) {
        // Only the three pure-rotation EXIF orientations map to degrees; normal, mirrored or
        // transposed orientations, a missing tag and an unreadable file all give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    private String savePic(String path, boolean needRotating) {
        // An empty path is returned as it is, with no size recorded.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        boolean needSave = false;
        if (needRotating) {
            // The caller's file itself is rotated in place, even when a new copy's path is
            // returned later.
            int degree = readPictureDegree(path);
            needSave = degree % 360 != 0;
            if (needSave) {
                rotatePicture(path, degree);
            }
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds are read after rotation, so for a 90 or 270 degree photo the width and height are
        // already swapped.
        BitmapFactory.decodeFile(path, options);
        mImageWidth = options.outWidth;
        mImageHeight = options.outHeight;
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);

        options.inJustDecodeBounds = false;
        int ratio = calculateInSampleSize(options, 1080, 1920);

        // A copy is needed only when subsampling applies; an unsubsampled .jpg is returned as it
        // is, while any other extension is re-encoded at full size.
        needSave = options.inSampleSize != 1;
        if (!needSave && (path.endsWith(".jpg") || path.endsWith(".JPG"))) {
            return path;
        }

        // Copies are named with the current time in milliseconds.
        String imageDir = mImageDir + "/litb_review_img";
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdir();
        }
        String shortName = new StringBuilder().append("litb_jpg_").append(System.currentTimeMillis()).append(".jpg").toString();
        File outputFile = new File(imageDir, shortName);
        String outPutPath = outputFile.getPath();

        Bitmap bitmap = null;
        // With subsampling, each side comes out about 1/inSampleSize of the original; otherwise
        // the file is decoded at full size.
        if (needSave) {
            bitmap = BitmapFactory.decodeFile(path, options);
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // If decoding fails or the write throws, the original path is returned.
        if (bitmap == null) {
            return path;
        }

        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(outPutPath));
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outPutPath;
    }

    public void saveSourcePic(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Encodes the bitmap as a new JPEG under litb_review_img and points mSourceImgPath at it;
        // the previous file stays on disk, and a null bitmap does nothing.
        String imageDir = mImageDir + "/litb_review_img";
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdir();
        }
        String shortName = new StringBuilder().append("litb_jpg_").append(System.currentTimeMillis()).append(".jpg").toString();
        File outputFile = new File(imageDir, shortName);
        String outPutPath = outputFile.getPath();

        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(outPutPath));
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            }
            // Updated only when opening and writing the stream did not throw.
            mSourceImgPath = outPutPath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor; mIsNew goes as one byte, which is read
        // back as readByte() != 0.
        dest.writeInt(mRotatedDegree);
        dest.writeString(mSourceImgPath);
        dest.writeString(mImageDir);
        dest.writeByte((byte) (mIsNew ? 1 : 0));
        dest.writeString(mImageUrl);
        dest.writeString(mLoadBigPath);
        dest.writeString(mLoadSmallPath);
        dest.writeString(price);
        dest.writeString(product_name);
        dest.writeString(product_img);
        dest.writeString(product_id);
        dest.writeString(currency);
        //视频相关
        dest.writeString(mVideoLink);
        dest.writeString(mVideoPath);
        dest.writeLong(mVideoSize);
        dest.writeInt(mVideoUploadProgress);
        dest.writeInt(mImageWidth);
        dest.writeInt(mImageHeight);
        dest.writeInt(mUploadStatus);
    }

    /**
     * 重新保存大图：角度不是360的倍数时先旋转；角度为360的倍数且已是jpg时不处理
     */
    public void saveSourcePic(int degree) {
        if (TextUtils.isEmpty(mSourceImgPath)) {
            return;
        }
        // The modulo stops full turns from forcing a rewrite: 720 gives 0 and skips a .jpg, while
        // 450 gives 90 and rotates. A source that is not a .jpg is re-encoded even without
        // rotation.
        boolean needSave = degree % 360 != 0;
        if (!needSave && (mSourceImgPath.endsWith(".jpg") || mSourceImgPath.endsWith(".JPG"))) {
            return;
        }
        String filePath = mSourceImgPath;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // An undecodable file yields null, and saveSourcePic then returns without changing
        // mSourceImgPath.
        if (needSave && bitmap != null) {
            bitmap = rotaingImageView(degree, bitmap);
        }
        saveSourcePic(bitmap);
    }

    @Override
    public boolean isVideo() {
        // The item counts as a video when either a link or a local video path is set; the image
        // fields play no part.
        return !TextUtils.isEmpty(mVideoLink) || !TextUtils.isEmpty(mVideoPath);
    }

    @Override
    public void setVideoThumb(String videoThumb) {

    }

    @Override
    public String getVideoThumb() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getLocalVideoPath() {
        return mVideoPath;
    }

    @Override
    public String getYouTubeVideoId() {
        return mVideoLink;
    }

    @Override
    public boolean isUnApproved() {
        return false;
    }
}
