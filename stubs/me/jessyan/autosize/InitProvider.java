// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served here.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Fits the screen density of every Activity to the design width given by the manifest's
 * {@code design_width_in_dp} meta-data, so that the width in dp always equals the design width.
 * Activities implementing {@link CancelAdapt} keep the system density. Without that meta-data
 * nothing is changed. The provider is declared in the manifest, which starts it with the app.
 */
public class InitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return true;
        }
        int designWidthDp = designWidthInDp(context);
        if (designWidthDp > 0 && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new DensityFitter(designWidthDp));
        }
        return true;
    }

    private static int designWidthInDp(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Sets each created Activity's density from the system screen width. */
    static final class DensityFitter implements Application.ActivityLifecycleCallbacks {
        private final int designWidthDp;

        DensityFitter(int designWidthDp) {
            this.designWidthDp = designWidthDp;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof CancelAdapt) {
                return;
            }
            DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
            float density = (float) system.widthPixels / designWidthDp;
            float scaledDensity = density * (system.scaledDensity / system.density);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
