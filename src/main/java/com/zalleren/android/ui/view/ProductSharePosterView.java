/*
 * Builds a product share poster as a view, with a cover image, a description, an optional price
 * and an optional QR code for the item link. It turns that view, or bitmaps passed in, into PNG
 * files exposed by Uri for sharing. setSharePosterData must run before setProductPrice and the
 * getSharePosterViewUri methods, because they read the stored poster data. The rendering methods
 * draw the view at its current size, so it must already be laid out. Each save writes a fixed file
 * name in the shared-image directory and deletes any older file first; if a save throws, the stack
 * trace is printed and the method returns a null Uri.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FilePathUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ProductSharePosterView extends LinearLayout {

    private ProductSharePosterData mProductInfo;

    private ImageView mProductCover;
    private TextView mProductDesc;
    private TextView mProductPrice;

    private LinearLayout mLayoutQRCodeScan;
    private ImageView mProductQrCode;
    private ImageView mIconAppLogo;

    /**
     * Both sizes come from the same dimension, so the QR bitmap is square.
     */
    private int mQrCodeWidth;
    private int mQrCodeHeight;

    public static final String CHILD_DIR_NAME = "shareImage";

    public ProductSharePosterView(Context context) {
        this(context, null);
    }

    public ProductSharePosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mQrCodeWidth = getResources().getDimensionPixelSize(R.dimen.dip_size_180px);
        mQrCodeHeight = getResources().getDimensionPixelSize(R.dimen.dip_size_180px);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_share_poster_view, this);
        mProductCover = findViewById(R.id.product_cover);
        mProductDesc = findViewById(R.id.product_desc);
        mProductPrice = findViewById(R.id.product_price);
        mLayoutQRCodeScan = findViewById(R.id.layout_qr_code_scan);
        mProductQrCode = findViewById(R.id.product_qr_code);
        mIconAppLogo = findViewById(R.id.app_logo);
    }

    /**
     * A priceType of 0 hides the price. A type of 2 shows the given price and stores it as
     * customerPrice. Any other type shows the stored productPrice, so type 1 with price 9.9 still
     * shows productPrice. The type is written back to the poster data in every case.
     */
    public void setProductPrice(int priceType, double price) {
        mProductInfo.priceType = priceType;
        if (priceType == 0) {
            mProductPrice.setVisibility(GONE);
        } else {
            mProductPrice.setVisibility(VISIBLE);
            double itemPrice = mProductInfo.productPrice;
            if (priceType == 2) {
                itemPrice = price;
                mProductInfo.customerPrice = price;
            }
            CountryExtKt.textSymbolLeftPrice(mProductPrice, mProductInfo.currency, itemPrice);
        }
    }

    /**
     * Only a reference to productInfo is kept, so the changes that setProductPrice makes land in
     * the caller's object.
     */
    public void setSharePosterData(ProductSharePosterData productInfo) {
        mProductInfo = productInfo;
        if (mProductInfo.coverUri != null) {
            // The cover load skips both the Glide memory cache and the disk cache, so each call
            // reads the source again instead of using a cached copy.
            EzGlideApp.with(getContext()).load(mProductInfo.coverUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mProductCover);
        }

        mProductDesc.setText(mProductInfo.itemDesc);
        mIconAppLogo.setImageResource(R.drawable.app_logo);

        // Passing the stored customerPrice means a type-2 poster shows the price already held in
        // the data.
        setProductPrice(mProductInfo.priceType, mProductInfo.customerPrice);

        if (mProductInfo.isShowQRCode) {
            mLayoutQRCodeScan.setVisibility(VISIBLE);
            Bitmap bitmap = AppUtil.createQRCode(mProductInfo.itemUrl, mQrCodeWidth, mQrCodeHeight);
            mProductQrCode.setImageBitmap(bitmap);
        } else {
            mLayoutQRCodeScan.setVisibility(GONE);
        }
    }

    /**
     * 获取分享图
     *
     * @return 分享图uri
     */
    public Uri getSharePosterViewUri() {
        // Renders the whole view into a bitmap of the same size. A zero width or height makes
        // createBitmap throw here, outside the try block.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        Uri uri = null;
        try {
            File path = FilePathUtil.getDetailSharePath();
            // mkdir creates only the last path level. If the parent is missing, the stream opened
            // below throws and the method returns null.
            if (path.exists() == false) {
                path.mkdir();
            }
            // The file name depends on whether the QR code is shown, so QR posters and custom
            // posters are kept as separate files.
            String fileName = getResources().getString(R.string.ador_app_name) + "_product_share_poster.png";
            if (!mProductInfo.isShowQRCode) {
                fileName = getResources().getString(R.string.ador_app_name) + "_product_share_poster_custom.png";
            }
            final File jpegFile = new File(path, fileName);
            // Deleting the old file first makes each call replace the previous poster of the same
            // kind.
            if (jpegFile.exists() == true) {
                jpegFile.delete();
            }
            final FileOutputStream fileStream = new FileOutputStream(jpegFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
            fileStream.flush();
            fileStream.close();
            uri = getUri(jpegFile, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * 将给定的分享图保存后获取uri
     *
     * @return 分享图uri
     */
    public Uri getSharePosterViewUri(Bitmap bitmap) {
        // Uses the same save steps as the no-argument version but writes the given bitmap. The
        // file name still follows mProductInfo.isShowQRCode, so the poster data must already be
        // set.
        Uri uri = null;
        try {
            File path = FilePathUtil.getDetailSharePath();
            if (path.exists() == false) {
                path.mkdir();
            }
            String fileName = getResources().getString(R.string.ador_app_name) + "_product_share_poster.png";
            if (!mProductInfo.isShowQRCode) {
                fileName = getResources().getString(R.string.ador_app_name) + "_product_share_poster_custom.png";
            }
            final File jpegFile = new File(path, fileName);
            if (jpegFile.exists() == true) {
                jpegFile.delete();
            }
            final FileOutputStream fileStream = new FileOutputStream(jpegFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
            fileStream.flush();
            fileStream.close();
            uri = getUri(jpegFile, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Returns the rendered view without saving it; the view must already be laid out with a
     * non-zero size.
     */
    public Bitmap getSharePosterViewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }

    /**
     * 裁剪后生成图片
     *
     * @return uri
     */
    public Uri getProductCoverUri(Bitmap bitmap) {
        Uri uri = null;
        try {
            // Scales the bitmap to the cover view's width and keeps its aspect ratio. A 1080x1620
            // bitmap and a 540-pixel cover give 540 x (540*1620/1080) = 540 x 810. The
            // multiplication runs before the integer division, so the result is truncated only
            // once.
            int imageW = mProductCover.getWidth();
            int imageH = bitmap.getHeight();
            Bitmap cropBitmap = bitmap.createScaledBitmap(bitmap, imageW, imageW * imageH / bitmap.getWidth(), true);
            File path = FilePathUtil.getDetailSharePath();
            if (path.exists() == false) {
                path.mkdir();
            }

            String fileName = getResources().getString(R.string.ador_app_name) + "_product_share_cover.png";
            final File jpegFile = new File(path, fileName);
            if (jpegFile.exists() == true) {
                jpegFile.delete();
            }
            final FileOutputStream fileStream = new FileOutputStream(jpegFile);
            cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
            fileStream.flush();
            fileStream.close();
            uri = getUri(jpegFile, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * 获取要分享拼接的图片Uri
     */
    public static Uri getPosterShareCoverUri(Bitmap bitmap) {
        Uri uri = null;
        try {
            // Uses the same scaling, but to the screen width. Because the method is static, it
            // takes its resources and Uri context from the application instance.
            int imageW = AppUtil.getScreenWidth();
            int imageH = bitmap.getHeight();
            Bitmap cropBitmap = bitmap.createScaledBitmap(bitmap, imageW, imageW * imageH / bitmap.getWidth(), true);
            File path = FilePathUtil.getDetailSharePath();
            if (path.exists() == false) {
                path.mkdir();
            }

            String fileName = BoxApplication.getInstance().getResources().getString(R.string.ador_app_name) + "_product_share_cover_collage.png";
            final File jpegFile = new File(path, fileName);
            if (jpegFile.exists() == true) {
                jpegFile.delete();
            }
            final FileOutputStream fileStream = new FileOutputStream(jpegFile);
            cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
            fileStream.flush();
            fileStream.close();
            uri = getUri(jpegFile, BoxApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Doubles the sample size while half the height and half the width, each divided by it, still
     * exceed the requested sizes. For a 4000x3000 source and a 1000x750 request, the halves are
     * 2000 and 1500. A size of 1 passes the test (1500 > 750), giving 2; at 2, 750 > 750 fails, so
     * 2 is returned and the image decodes at 2000x1500. A source that already fits the request
     * returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * On Android N and later, the file is wrapped in a content Uri from the FileProvider, because
     * file Uris cannot be shared with other apps there. Older versions use a plain file Uri.
     */
    public static Uri getUri(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), "com.ador.android.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
