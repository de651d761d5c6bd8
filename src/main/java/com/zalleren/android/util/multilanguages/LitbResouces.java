/*
 * Wraps an existing Resources object and forwards nearly every lookup to it, so it can stand in
 * wherever Resources is expected while changing how string text is found. Only the two getText
 * overloads add behaviour. When the id is positive, a language code is stored under pref_language
 * and the id has an entry name, they return the non-empty value stored under the lowercased entry
 * name in MultiLanguagesManager's table for that language. On any miss they fall back to the
 * wrapped object's text. getString is not overridden, and the framework's getString reads getText,
 * so it sees the same overrides.
 */
package com.zalleren.android.util.multilanguages;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zalleren.android.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class LitbResouces extends Resources {

    /**
     * Delegate for the lookups, set once in the constructor; being public, it also gives callers
     * direct access to the unwrapped resources.
     */
    public final Resources mResources;

    public LitbResouces(Resources resources) {
        // The base class is built from the wrapped object's assets, metrics and configuration,
        // which dereferences resources, so the argument must not be null.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        mResources = resources;
    }

    @Override
    public XmlResourceParser getAnimation(int id) throws NotFoundException {
        // Most overrides below follow this shape: call the wrapped object when the field is
        // non-null, otherwise the inherited method. Results and exceptions, such as
        // NotFoundException for an unknown id, come from the wrapped object.
        return null != mResources ? mResources.getAnimation(id) : super.getAnimation(id);
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        return null != mResources ? mResources.getBoolean(id) : super.getBoolean(id);
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        return null != mResources ? mResources.getColor(id) : super.getColor(id);
    }

    @Nullable
    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        return null != mResources ? mResources.getColorStateList(id) : super.getColorStateList(id);
    }

    @Override
    public Configuration getConfiguration() {
        return null != mResources ? mResources.getConfiguration() : super.getConfiguration();
    }

    @Override
    public float getDimension(int id) throws NotFoundException {
        return null != mResources ? mResources.getDimension(id) : super.getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) throws NotFoundException {
        return null != mResources ? mResources.getDimensionPixelOffset(id) : super.getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) throws NotFoundException {
        return null != mResources ? mResources.getDimensionPixelSize(id) : super.getDimensionPixelSize(id);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        return null != mResources ? mResources.getDisplayMetrics() : mResources.getDisplayMetrics();
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        return null != mResources ? mResources.getDrawable(id) : super.getDrawable(id);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
        return null != mResources ? mResources.getDrawableForDensity(id, density) : getDrawableForDensity(id, density);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @NonNull
    @Override
    public Typeface getFont(int id) throws NotFoundException {
        return null != mResources ? mResources.getFont(id) : super.getFont(id);
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        return null != mResources ? mResources.getFraction(id, base, pbase) : super.getFraction(id, base, pbase);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // Name lookups also go to the wrapped object. An unknown name gives 0, which the getText
        // overrides never translate because they require a positive id.
        return null != mResources ? mResources.getIdentifier(name, defType, defPackage) : super.getIdentifier(name, defType, defPackage);
    }

    @NonNull
    @Override
    public int[] getIntArray(int id) throws NotFoundException {
        return null != mResources ? mResources.getIntArray(id) : super.getIntArray(id);
    }

    @Override
    public int getInteger(int id) throws NotFoundException {
        return null != mResources ? mResources.getInteger(id) : super.getInteger(id);
    }

    @Override
    public XmlResourceParser getLayout(@LayoutRes int id) throws NotFoundException {
        return null != mResources ? mResources.getLayout(id) : super.getLayout(id);
    }

    @Override
    public Movie getMovie(int id) throws NotFoundException {
        return null != mResources ? mResources.getMovie(id) : super.getMovie(id);
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) throws NotFoundException {
        return null != mResources ? mResources.getQuantityString(id, quantity, formatArgs) : super.getQuantityString(id, quantity, formatArgs);
    }

    @NonNull
    @Override
    public CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
        return null != mResources ? mResources.getQuantityText(id, quantity) : super.getQuantityText(id, quantity);
    }

    @Override
    public String getResourceEntryName(int resid) throws NotFoundException {
        // getText relies on this override to turn an id into its map key. For a string declared as
        // app_title, the entry name is app_title, without package or type.
        return null != mResources ? mResources.getResourceEntryName(resid) : super.getResourceEntryName(resid);
    }

    @Override
    public String getResourceName(int resid) throws NotFoundException {
        return null != mResources ? mResources.getResourceName(resid) : super.getResourceName(resid);
    }

    @Override
    public String getResourcePackageName(int resid) throws NotFoundException {
        return null != mResources ? mResources.getResourcePackageName(resid) : super.getResourcePackageName(resid);
    }

    @Override
    public String getResourceTypeName(int resid) throws NotFoundException {
        return null != mResources ? mResources.getResourceTypeName(resid) : super.getResourceTypeName(resid);
    }

    @NonNull
    @Override
    public String[] getStringArray(int id) throws NotFoundException {
        return null != mResources ? mResources.getStringArray(id) : super.getStringArray(id);
    }

    /**
     * 根据id和语言获取对应的字符串
     */
    @NonNull
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        // Both locals are assigned inside the condition below, so each lookup runs only when the
        // checks before it have passed.
        String keyName;
        String currentLanguage;
        // Short-circuit order matters. A non-positive id skips everything, an empty stored
        // language code skips the entry-name lookup, and getResourceEntryName goes through the
        // wrapped object, which throws NotFoundException for an id it does not know.
        if (id > 0 && !TextUtils.isEmpty(currentLanguage = FileUtil.loadString("pref_language"))
                && !TextUtils.isEmpty(keyName = getResourceEntryName(id))) {
            // The table for the current language code comes from the shared MultiLanguagesManager
            // instance; a null or empty table means there is no override for that language.
            HashMap<String, String> multiLanguages = MultiLanguagesManager.getInstance().getStringsByLanguageCode(currentLanguage);
            if (null != multiLanguages && !multiLanguages.isEmpty()) {
                // Keys are matched in lower case, so an entry named Checkout_Title is looked up as
                // checkout_title in, for example, the fr table.
                String value = multiLanguages.get(keyName.toLowerCase());
                if (!TextUtils.isEmpty(value)) {
                    // A hit returns a plain String, so styling spans that the resource text might
                    // carry are not present. An empty value counts as a miss.
                    return value;
                }
            }
        }
        // Fallback for every miss: the wrapped object's own text for this id.
        return null != mResources ? mResources.getText(id) : super.getText(id);
    }


    @NonNull
    @Override
    public CharSequence[] getTextArray(int id) throws NotFoundException {
        return null != mResources ? mResources.getTextArray(id) : super.getTextArray(id);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        if (null != mResources) {
            mResources.getValue(id, outValue, resolveRefs);
        } else {
            super.getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        if (null != mResources) {
            mResources.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @Override
    public XmlResourceParser getXml(int id) throws NotFoundException {
        return null != mResources ? mResources.getXml(id) : super.getXml(id);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        return null != mResources ? mResources.obtainAttributes(set, attrs) : super.obtainAttributes(set, attrs);
    }

    @NonNull
    @Override
    public TypedArray obtainTypedArray(int id) throws NotFoundException {
        return null != mResources ? mResources.obtainTypedArray(id) : super.obtainTypedArray(id);
    }

    @Override
    public InputStream openRawResource(int id) throws NotFoundException {
        return null != mResources ? mResources.openRawResource(id) : super.openRawResource(id);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        return null != mResources ? mResources.openRawResourceFd(id) : super.openRawResourceFd(id);
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        if (null != mResources) {
            mResources.parseBundleExtra(tagName, attrs, outBundle);
        } else {
            super.parseBundleExtra(tagName, attrs, outBundle);
        }
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws XmlPullParserException, IOException {
        if (null != mResources) {
            mResources.parseBundleExtras(parser, outBundle);
        } else {
            super.parseBundleExtras(parser, outBundle);
        }
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        if (null != mResources) {
            // This changes only the wrapped object's configuration; the base-class state copied in
            // the constructor stays as it was. getConfiguration and getDisplayMetrics read the
            // wrapped object, so they report the update.
            mResources.updateConfiguration(config, metrics);
        } else {
            super.updateConfiguration(config, metrics);
        }
    }

    /**
     * The theme-aware overloads need API 23 or 21, as annotated. They forward the theme unchanged
     * and never consult the language table.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int getColor(int id, @Nullable Theme theme) throws NotFoundException {
        return null != mResources ? mResources.getColor(id, theme) : super.getColor(id, theme);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public ColorStateList getColorStateList(int id, @Nullable Theme theme) throws NotFoundException {
        return null != mResources ? mResources.getColorStateList(id, theme) : super.getColorStateList(id, theme);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawable(int id, @Nullable Theme theme) throws NotFoundException {
        return null != mResources ? mResources.getDrawable(id, theme) : super.getDrawable(id, theme);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        return null != mResources ? mResources.getDrawableForDensity(id, density, theme) : super.getDrawableForDensity(id, density, theme);
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity) throws NotFoundException {
        // Plural strings bypass the language table and come from the resource tables.
        return null != mResources ? mResources.getQuantityString(id, quantity) : super.getQuantityString(id, quantity);
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        if (null != mResources) {
            mResources.getValue(name, outValue, resolveRefs);
        } else {
            super.getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) throws NotFoundException {
        return null != mResources ? mResources.openRawResource(id, value) : super.openRawResource(id, value);
    }

    /**
     * 根据id和语言获取对应的字符串
     */
    @Override
    public CharSequence getText(int id, CharSequence def) {
        String keyName;
        String currentLanguage;
        // Same override lookup as getText(int); only the fallback differs.
        if (id > 0 && !TextUtils.isEmpty(currentLanguage = FileUtil.loadString("pref_language"))
                && !TextUtils.isEmpty(keyName = getResourceEntryName(id))) {
            HashMap<String, String> multiLanguages = MultiLanguagesManager.getInstance().getStringsByLanguageCode(currentLanguage);
            if (null != multiLanguages && !multiLanguages.isEmpty()) {
                String value = multiLanguages.get(keyName.toLowerCase());
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        // On a miss, the default is passed to the wrapped object's getText, which returns it when
        // the id has no text resource.
        return null != mResources ? mResources.getText(id, def) : super.getText(id, def);
    }
}
