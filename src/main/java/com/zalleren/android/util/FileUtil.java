/*
 * Wraps one key-value store named "zalleren" and adds a few file helpers. Every load, save and
 * remove goes through getPerferences, which returns Android SharedPreferences or MMKV depending on
 * the static flag mUseSharedPreferences. The commit and apply helpers only act on the editor when
 * that flag is on. Some overloads open the store from a passed Context, the rest from AppUtil's
 * app context. The file helpers read assets, text files and Properties files, write text and
 * Properties files, and build camera image paths, mostly reporting failure as null or false
 * instead of throwing.
 */
package com.zalleren.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalleren.android.application.BoxApplication;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

public class FileUtil {
    /**
     * Preference key names shared with callers; the value of each constant is its own name.
     */
    public static final String AD_CHANNEL_CLICK_ID = "AD_CHANNEL_CLICK_ID";
    public static final String AD_CHANNEL_ID = "AD_CHANNEL_ID";
    public static final String ADMITAD_DEEP_LINK_TIME = "ADMITAD_DEEP_LINK_TIME";
    public static final String PRODUCT_SUPPORTINCH = "PRODUCT_SUPPORTINCH";
    /**
     * Chooses the backing store for every preference call: true selects SharedPreferences, false
     * selects MMKV. Nothing here copies values between the two, so a value saved under one setting
     * is not read back after the flag changes.
     */
    public static boolean mUseSharedPreferences = true;
    /**
     * Content Uri from the most recent MediaStore insert in createMediaFile. It is only written on
     * Android 11 and later, so on older releases it keeps whatever it held before, and it is null
     * after a failed insert.
     */
    public static Uri uri;

    /**
     * Asynchronous save: the changes are written in the background and no result is reported. With
     * the flag off no apply is issued.
     */
    private static void apply(SharedPreferences.Editor editor) {
        if (mUseSharedPreferences) {
            editor.apply();
        }
    }

    /**
     * The first argument is stored as the preference key and the second as its value. Unlike the
     * saveString methods it does not wait for the write.
     */
    public static void asyncSaveString(String data, String key) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(data, key);
        apply(editor);
    }

    /**
     * Removes the key from the app-context store and waits for the write through commit.
     */
    public static void clearValue(String key) {
        SharedPreferences.Editor editor = getPerferences().edit();
        editor.remove(key);
        commit(editor);
    }

    /**
     * Synchronous save that returns the editor's success result. With the flag off nothing is
     * committed and true is reported.
     */
    private static boolean commit(SharedPreferences.Editor editor) {
        if (mUseSharedPreferences) {
            return editor.commit();
        }
        return true;
    }

    /**
     * Builds a timestamped name of the form IMG_<yyyyMMdd>_<HHmmss>.jpg, or _CROP.jpg when crop is
     * set, so two calls in the same second yield the same name. The capture directory under the
     * app's external files directory is created on every release, though only releases below 30
     * place the file there. Any exception, including an unavailable external files directory,
     * makes the method return null.
     */
    public static File createImageFile(Context context, boolean crop) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + timeStamp + (crop ? "_CROP.jpg" : ".jpg");
            String separator = File.separator;
            File file = new File(getAppRootDirPath() + separator + "capture");
            if (!file.exists()) {
                file.mkdirs();
            }
            // On Android 11+ the image goes to the shared Pictures directory and is registered in the MediaStore
            return Build.VERSION.SDK_INT >= 30 ? createMediaFile(context, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + separator + fileName), fileName) : new File(file.getAbsolutePath() + separator + fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registers the path, display name and JPEG mime type in the shared image collection and
     * stores the resulting content Uri in the static uri field, which the caller reads after this
     * returns. The File is returned whether or not the insert succeeded.
     */
    private static File createMediaFile(Context context, File file, String fileName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", "image/jpeg");
        uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return file;
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, in which case
     * getAbsoluteFile throws a NullPointerException.
     */
    public static File getAppRootDirPath() {
        return BoxApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsoluteFile();
    }

    /**
     * Opens the store with the app context from AppUtil; the Context overload decides which
     * backing store is used.
     */
    public static SharedPreferences getPerferences() {
        return getPerferences(AppUtil.getAppContext());
    }

    public static boolean hasValue(String key) {
        return getPerferences().contains(key);
    }

    public static int loadInt(Context context, String key, int defaultValue) {
        return getPerferences(context).getInt(key, defaultValue);
    }

    /**
     * Returns -1 when the key is absent, so an absent key cannot be told apart from a stored -1.
     */
    public static int loadInt(Context context, String key) {
        return loadInt(context, key, -1);
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        return getPerferences().getBoolean(key, defaultValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long loadLong(Context context, String key) {
        return getPerferences(context).getLong(key, 0L);
    }

    public static String loadString(String key, String defaultValue) {
        return getPerferences().getString(key, defaultValue);
    }

    /**
     * Appends each line of a top-level asset followed by "\n", so the result ends with a newline
     * and CRLF endings become LF. The name is checked only against the listing of the assets root,
     * so a path into a subfolder is treated as missing. A missing asset or any read error is
     * swallowed: the buffer keeps whatever was appended before the failure, and the caller gets no
     * signal.
     */
    public static void readAssetsFileToBuffer(StringBuffer buffer, String fileName) {
        AssetManager assets = AppUtil.getAppContext().getResources().getAssets();
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            try {
                if (!Arrays.asList(assets.list("")).contains(fileName)) {
                    throw new FileNotFoundException("Unable to find properties file: " + fileName);
                }
                inputStream = assets.open(fileName);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    buffer.append(line).append("\n");
                }
            } catch (Exception e) {
            }
        } finally {
            // Any exception while closing is ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns an empty string when the asset is missing or unreadable, the same as for an empty
     * asset.
     */
    public static String readAssetsFileToString(String fileName) {
        StringBuffer buffer = new StringBuffer();
        readAssetsFileToBuffer(buffer, fileName);
        return buffer.toString();
    }

    /**
     * Returns null if the file does not exist or reading throws. Bytes are read 256 at a time until
     * read returns -1, then decoded together with the platform default charset.
     */
    public static String readFileBytes(String path)
    {
        FileInputStream inputStream = null;
        byte[] hehe = new byte[256];
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        int i;
        try
        {
            File file = new File(path);
            if (!file.exists())
                return null;
            inputStream = new FileInputStream(file);
            do
            {
                i = inputStream.read(hehe);
                if (i > 0)
                    builder.write(hehe, 0, i);
            }
            while (i > 0);
            inputStream.close();
            String content = builder.toString();
            return content;
        }
        catch (Exception e)
        {
            if (inputStream != null)
                try
                {
                    inputStream.close();
                    return null;
                }
                catch (Exception ignored)
                {
                }
        }
        return null;
    }

    public static Properties readFileProperties(String path) {
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
            fileInputStream = new FileInputStream(file);
            properties.load(fileInputStream);
            fileInputStream.close();
            return properties;
        } catch (Exception e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                    return null;
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    public static void remove(String key) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        commit(editor);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        commit(editor);
    }

    public static boolean saveBooleanReturned(String key, boolean value) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return commit(editor);
    }

    /**
     * Writes the log to <storage>/Android/data/<package>/crash_log/<timestamp>.log and returns
     * quietly if StorageUtil yields no directory. The pattern uses hh, a 12-hour clock without
     * AM/PM, so a crash at 01:00 and one at 13:00 on the same day produce the same name, and with
     * append on both logs land in that one file.
     */
    public static void saveCrashLog(Context context, String log) {
        File file;
        String path;
        String format;
        file = StorageUtil.getStorageDirectory(context);
        if (file == null) {
            return;
        }
        path = file.getPath();
        format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path);
        stringBuilder.append("/Android/data/");
        stringBuilder.append(context.getPackageName());
        stringBuilder.append("/crash_log");
        writeFileBytes(stringBuilder.toString(), format + ".log", log, true);

    }

    /**
     * The first argument is the key and the second the stored value, as in the other saveInt and
     * saveString overloads.
     */
    public static void saveInt(Context context, String data, int key) {
        SharedPreferences preferences = getPerferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(data, key);
        commit(editor);
    }

    public static void saveLong(Context context, String key, long value) {
        SharedPreferences preferences = getPerferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        commit(editor);
    }

    public static void saveString(Context context, String data, String key) {
        SharedPreferences preferences = getPerferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(data, key);
        commit(editor);
    }

    /**
     * Returns the commit result, so false means the write failed while SharedPreferences is in
     * use.
     */
    public static boolean saveStringReturn(String key, String value) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return commit(editor);
    }

    /**
     * Creates the directory chain if needed, then appends to or truncates the file depending on
     * append. The text is encoded with the platform default charset. Returns true only after
     * write, flush and close all succeed; any failure, including null content, returns false after
     * a best-effort close.
     */
    public static boolean writeFileBytes(String dirPath, String fileName, String content, boolean append)
    {

        FileOutputStream outputStream = null;
        try
        {
            File fileDir = new File(dirPath);
            if (!fileDir.exists())
                fileDir.mkdirs();
            File file = new File(dirPath, fileName);
            outputStream = new FileOutputStream(file, append);
            outputStream.write(content.getBytes());
            outputStream.flush();
            outputStream.close();
            return true;
        }
        catch (Exception e)
        {
            if (outputStream != null)
                try
                {
                    outputStream.flush();
                    outputStream.close();
                }
                catch (Exception ignored)
                {
                }
        }
        return false;
    }

    /**
     * Deletes any existing file first, so if opening or writing fails the previous contents are
     * already gone. Properties.store with an empty comment still writes a lone # line, then a #
     * line with the current date, then the entries escaped as ISO-8859-1.
     */
    public static boolean writeFileProperties(String path, Properties properties)
    {
        File file = null;
        FileOutputStream outputStream = null;
        try
        {
            file = new File(path);
            if (file.exists())
                file.delete();
            outputStream = new FileOutputStream(file);
            properties.store(outputStream, "");
            outputStream.flush();
            outputStream.close();
            return true;
        }
        catch (Exception e)
        {
            if (outputStream != null)
                try
                {
                    outputStream.flush();
                    outputStream.close();
                    return false;
                }
                catch (Exception ignored)
                {
                }
        }
        return false;
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        return getPerferences().getBoolean(key, defaultValue);
    }

    /**
     * Reads through the Context overload with the app context, so an absent key gives -1.
     */
    public static int loadInt(String key) {
        return loadInt(AppUtil.getAppContext(), key, -1);
    }

    public static long loadLong(String key) {
        return loadLong(AppUtil.getAppContext(), key);
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public static String loadString(String data) {
        SharedPreferences preferences = getPerferences();
        return preferences.getString(data, "");
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        commit(editor);
    }

    public static void saveInt(String data, int key) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(data, key);
        commit(editor);
    }

    public static void saveLong(String key, long value) {
        saveLong(AppUtil.getAppContext(), key, value);
    }

    public static void saveString(String data, String key) {
        SharedPreferences preferences = getPerferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(data, key);
        commit(editor);
    }

    public static void clearValue(Context context, String key) {
        SharedPreferences preferences = getPerferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        commit(editor);
    }

    public static String loadString(Context context, String data) {
        SharedPreferences preferences = getPerferences(context);
        return preferences.getString(data, "");
    }

    /**
     * Both stores use the same ID "zalleren". MMKV is handed back as a SharedPreferences, so
     * callers work unchanged whichever flag value is set.
     */
    private static SharedPreferences getPerferences(Context context) {
        if (mUseSharedPreferences) {
            return context.getSharedPreferences("zalleren", 0);
        }
        return MMKV.mmkvWithID("zalleren", 0);
    }

    /**
     * dirPath and fileName are joined with no separator, so dirPath must end with one: "/data/x/"
     * plus "a.properties" gives "/data/x/a.properties", while "/data/x" would give
     * "/data/xa.properties" outside the created directory. An exception from directory creation is
     * swallowed and returns false.
     */
    public static boolean writeFileProperties(String dirPath, String fileName, Properties properties)
    {
        try
        {
            File dir = new File(dirPath);
            if (!dir.exists())
                dir.mkdirs();
            return writeFileProperties(dirPath + fileName, properties);
        }
        catch (Exception e)
        {
        }
        return false;
    }
}
