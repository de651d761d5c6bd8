/*
 * Reads QR codes, either continuously from the camera through a DecoratedBarcodeView or from one
 * image the user picks from the gallery, and sends the text where it belongs. A URL opens the
 * web-view activity, text starting with "litb-deeplink" opens the deep-link parser, and anything
 * else opens a warning dialog that resumes the camera. The camera path goes straight through the
 * callback. The gallery path runs openAlbum, then onActivityResult finds the file path, a
 * background thread decodes it with scanningImage and recode, and the outcome is posted as 1081 or
 * 1082 to myHandler, which routes it on the main thread. lastText and photo_path are shared across
 * these paths, and the dialog clears both. The public static methods take the activity instance
 * and just forward to its private members.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalleren.android.R;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.RGBLuminanceSource;
import com.zalleren.android.util.AppUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;

public class ContinuousCaptureActivity extends SwipeBackBaseActivity {
    private static final String TAG = ContinuousCaptureActivity.class.getSimpleName();

    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * The last accepted camera text; the callback ignores a repeat of it, and the dialog's OK
     * clears it so the same code can be scanned again.
     */
    private String lastText;
    /**
     * Written in onActivityResult and read on the background decode thread.
     */
    private String photo_path;

    /**
     * Gets results from decodeContinuous and from triggerScan's decodeSingle. It checks for a URL
     * first, then the deep-link prefix. Both success paths finish this activity; the fallback only
     * pauses the camera through the dialog.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null || result.getText().equals(lastText)) {
                // Prevent duplicate scans
                return;
            }
            lastText = result.getText();
            if (AppUtil.isUrlAddress(lastText)) {
                barcodeView.setStatusText(result.getText());
                beepManager.playBeepSoundAndVibrate();
                launchWebPage(ContinuousCaptureActivity.this, lastText);
            } else {
                if (lastText.startsWith("litb-deeplink")) {
                    barcodeView.setStatusText(result.getText());
                    beepManager.playBeepSoundAndVibrate();
                    launchDeepLink(ContinuousCaptureActivity.this, lastText);
                } else {
                    openWrongQrDialog(ContinuousCaptureActivity.this);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    public static String recodeText(ContinuousCaptureActivity continuousCaptureActivity, String text) {
        return continuousCaptureActivity.recode(text);
    }

    private void intentToDeepLink(String url) {
        Intent intent = new Intent(ContinuousCaptureActivity.this, ParseDeepLinkActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        ContinuousCaptureActivity.this.finish();
        ContinuousCaptureActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * TextUtils.isEmpty is true for null, so a null URL is sent as "" and the "url" extra is
     * always set.
     */
    private void intentToWeb(String url) {
        Intent intent = new Intent(ContinuousCaptureActivity.this, LitbWebViewActivity.class);
        if (!TextUtils.isEmpty(url))
            intent.putExtra("url", url);
        else
            intent.putExtra("url", "");
        startActivity(intent);
        ContinuousCaptureActivity.this.finish();
        ContinuousCaptureActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void openWrongQrDialog(ContinuousCaptureActivity continuousCaptureActivity) {
        continuousCaptureActivity.wrongQRdialog();
    }

    public static DecoratedBarcodeView getBarcodeView(ContinuousCaptureActivity continuousCaptureActivity) {
        return continuousCaptureActivity.barcodeView;
    }

    /**
     * If every character fits in ISO-8859-1, those bytes are decoded again as GB2312; for example,
     * plain ASCII "abc" comes back as "abc". Text with characters outside Latin-1 is returned
     * unchanged, and an UnsupportedEncodingException leaves the result "".
     */
    private String recode(String str) {
        String formart = "";
        try {
            boolean ISO = StandardCharsets.ISO_8859_1.newEncoder().canEncode(str);
            if (ISO) {
                formart = new String(str.getBytes(StandardCharsets.ISO_8859_1), "GB2312");
                Log.i("1234      ISO8859-1", formart);
            } else {
                formart = str;
                Log.i("1234      stringExtra", str);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formart;
    }

    public static BeepManager getBeepManager(ContinuousCaptureActivity continuousCaptureActivity) {
        return continuousCaptureActivity.beepManager;
    }

    public static void launchWebPage(ContinuousCaptureActivity continuousCaptureActivity, String lastText) {
        continuousCaptureActivity.intentToWeb(lastText);
    }

    public static String getLastText(ContinuousCaptureActivity continuousCaptureActivity) {
        return continuousCaptureActivity.lastText;
    }

    public static String setLastText(ContinuousCaptureActivity continuousCaptureActivity, String str) {
        continuousCaptureActivity.lastText = str;
        return str;
    }

    public static void launchDeepLink(ContinuousCaptureActivity continuousCaptureActivity, String lastText) {
        continuousCaptureActivity.intentToDeepLink(lastText);
    }

    /**
     * 错误二维码出现的dialog
     */
    @SuppressWarnings("RedundantCast")
    private void wrongQRdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContinuousCaptureActivity.this);
        builder.setDialogMessage(getString(R.string.qr_code_warning));
        //根据标志修改背景颜色字体颜色
        builder.setColorMod(true);
        barcodeView.pause();
        builder.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLastText(ContinuousCaptureActivity.this, "");
                setPhotoPath(ContinuousCaptureActivity.this, "");
                getBarcodeView(ContinuousCaptureActivity.this).resume();
            }
        });
        builder.create().show();
    }

    public static String getPhotoPath(ContinuousCaptureActivity continuousCaptureActivity) {
        return continuousCaptureActivity.photo_path;
    }

    public static String setPhotoPath(ContinuousCaptureActivity continuousCaptureActivity, String str) {
        continuousCaptureActivity.photo_path = str;
        return str;
    }

    /**
     * Lets the background decode thread reach the handler that belongs to the main thread.
     */
    public static Handler getMyHandler(ContinuousCaptureActivity continuousCaptureActivity) {
        return continuousCaptureActivity.myHandler;
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the album pick request 10086 from
        // openAlbum is handled.
        if (!(resultCode == RESULT_OK && requestCode == 10086)) {
            return;
        }
        // Asks the media store for the file path. If that column is null it falls back to
        // AppUtil.getPath; if the cursor is null or empty, photo_path keeps its earlier value.
        Cursor cursor = ContinuousCaptureActivity.this.getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            photo_path = cursor.getString(columnIndex);
            if (photo_path == null) {
                photo_path = AppUtil.getPath(getApplicationContext(), data.getData());
                Log.i("123path  Utils", photo_path);
            }
            Log.i("123path", photo_path);
        }
        if (cursor != null)
            cursor.close();

        // Decoding runs off the main thread. 1081 means no code was found or the recoded text was
        // empty; 1082 carries the recoded text in obj.
        new Thread(new Runnable() {

            @SuppressWarnings({"RedundantCast", "unchecked"})
            @Override
            public void run() {
                Result result = scanningImage(ContinuousCaptureActivity.this.getPhotoPath(ContinuousCaptureActivity.this));
                if (result == null) {
                    Message msg = new Message();
                    msg.what = 1081;
                    getMyHandler(ContinuousCaptureActivity.this).sendMessage(msg);
                } else {
                    Log.i("123result", result.toString());
                    String recode = ContinuousCaptureActivity.this.recode(result.toString());
                    if (!TextUtils.isEmpty(recode)) {
                        Message msg = new Message();
                        msg.what = 1082;
                        msg.obj = recode;
                        getMyHandler(ContinuousCaptureActivity.this).sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 1081;
                        getMyHandler(ContinuousCaptureActivity.this).sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private Result scanningImage(String path) {
        // An empty path returns null, which leads to the 1081 warning dialog.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

        // With inJustDecodeBounds set, this decode only fills in outHeight and outWidth; its
        // bitmap is discarded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales the image to about 200 px tall: 1000 px gives 5 and 150 px gives 0, which is
        // raised to 1. BitmapFactory rounds the sample size down to a power of two, so 5 acts as
        // 4.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // A missing, corrupt or unreadable code only logs the ZXing exception, and null is
        // returned.
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    @SuppressWarnings("HandlerLeak")
    private final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Routes the same way as the camera callback, but does not update lastText.
                case 1082:
                    String url = (String) msg.obj;
                    if (AppUtil.isUrlAddress(url)) {
                        getBarcodeView(ContinuousCaptureActivity.this).setStatusText(url);
                        getBeepManager(ContinuousCaptureActivity.this).playBeepSoundAndVibrate();
                        launchWebPage(ContinuousCaptureActivity.this, url);
                    } else {
                        if (url.startsWith("litb-deeplink")) {
                            getBarcodeView(ContinuousCaptureActivity.this).setStatusText(url);
                            getBeepManager(ContinuousCaptureActivity.this).playBeepSoundAndVibrate();
                            launchDeepLink(ContinuousCaptureActivity.this, url);
                        } else {
                            openWrongQrDialog(ContinuousCaptureActivity.this);
                        }
                    }

                    break;
                case 1081:
                    openWrongQrDialog(ContinuousCaptureActivity.this);
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.continuous_scan);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // From here on, every decoded frame goes to callback until the view is paused.
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("");
        beepManager = new BeepManager(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key; any key it does not consume goes to
        // the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is paused with the activity and resumed in onResume, which also restarts
        // scanning after returning from the gallery.
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    /**
     * Request code 10086 is matched in onActivityResult; results with any other code are ignored
     * there.
     */
    public void openAlbum(View view) {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);

        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
        ContinuousCaptureActivity.this.startActivityForResult(wrapperIntent, 10086);
    }

    public void pause(View view) {
        barcodeView.pause();
    }

    public void resume(View view) {
        barcodeView.resume();
    }

    public void triggerScan(View view) {
        // Asks for a single decode, delivered to the same callback and checked against the same
        // lastText.
        barcodeView.decodeSingle(callback);
    }

}
