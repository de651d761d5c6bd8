package com.zalleren.android.util.multilanguages;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.zalleren.android.request.MultiLanguagesRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.HashMap;

public class MultiLanguagesUtil {

    /**
     * get string from res by resID
     * if current language code in sp,we will try to get string[languageCode] from web.
     * if not ,we will get string from local res.
     */
    public static CharSequence getString(@StringRes int resID) {
        // An empty default means a missing resource entry yields an empty string rather than null.
        return getString(resID, "");
    }

    public static void loadLanguageRes(String languageCode) {
        MultiLanguagesRequest request = new MultiLanguagesRequest(null);
        request.getByLanguageCode(languageCode);
    }

    /**
     * Looks up the resource entry name, lowercased, in the table for the saved language; falls
     * back to the bundled resource when no language is saved, resID is not positive, or the key is
     * absent or empty.
     */
    public static CharSequence getString(@StringRes int resID, CharSequence defaultString) {
        Resources resources = AppUtil.getAppContext().getResources();
        String languageCode = FileUtil.loadString("pref_language");
        // resID must be positive here because getResourceEntryName throws for unknown IDs.
        if (resID > 0 && !TextUtils.isEmpty(languageCode)) {

            String resName = resources.getResourceEntryName(resID);
            if (!TextUtils.isEmpty(resName)) {
                HashMap<String, String> multiStringResources = MultiLanguagesManager.getInstance().getStringsByLanguageCode(languageCode);

                if (multiStringResources != null && !multiStringResources.isEmpty()) {
                    String strName = multiStringResources.get(resName.toLowerCase());
                    if (!TextUtils.isEmpty(strName)) {
                        //get string from web or cache
                        return strName;
                    }
                }
            }
        }
        //get string from local res
        return resources.getString(resID, defaultString);
    }
}
