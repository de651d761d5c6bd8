/*
 * Caches per-language string tables in memory, keyed by language code, and backs them with JSON
 * text that FileUtil stores under SP_KEY_MULTILANGUAGES_HEAD plus the code. A lookup checks the
 * memory map first, then parses the stored JSON with Gson into a String-to-String map, caching
 * only non-empty results. When stored JSON exists but parses to nothing, the default read calls
 * MultiLanguagesUtil.loadLanguageRes to request that language. updateStringsByLanguageCode
 * re-reads storage without that request, so a table saved with saveStringsInSP reaches the memory
 * map.
 */
package com.zalleren.android.util.multilanguages;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.util.FileUtil;

import java.util.HashMap;

public class MultiLanguagesManager {
    /**
     * Maps a language code to its string table; clean() sets it to null, and both readers allocate
     * a new map before use.
     */
    public HashMap<String, HashMap> mMultiStringResources = new HashMap<>();

    /**
     * key prefix of the cached strings of a language
     */
    public static final String SP_KEY_MULTILANGUAGES_HEAD = "sp_key_multilanguages_";

    /**
     * Holder-class idiom: SINGLETON is created when getInstance first touches this class.
     */
    public static class MultiLanguagesManagerHolder {
        public static final MultiLanguagesManager SINGLETON = new MultiLanguagesManager();
    }

    public static MultiLanguagesManager getInstance() {
        return MultiLanguagesManagerHolder.SINGLETON;
    }

    public void clean() {
        if (mMultiStringResources != null) {
            mMultiStringResources.clear();
            mMultiStringResources = null;
        }
    }

    /**
     * Empty cached tables count as misses, and empty results are never cached, so each call for
     * such a language reads storage again. Returns null when nothing is stored. Example: "en" not
     * cached and storage holds {"ok":"OK"}, so the parsed map is cached and returned.
     */
    public HashMap<String, String> getStringsByLanguageCode(String languageCode) {
        if (mMultiStringResources == null) {
            mMultiStringResources = new HashMap<>();
        }
        HashMap<String, String> stringHashMap = mMultiStringResources.get(languageCode);
        if (stringHashMap != null && !stringHashMap.isEmpty()) {
            return stringHashMap;
        }
        stringHashMap = getStringsFromSP(languageCode);
        if (stringHashMap != null && !stringHashMap.isEmpty()) {
            mMultiStringResources.put(languageCode, stringHashMap);
        }
        return stringHashMap;
    }

    /**
     * The request in loadLanguageRes runs only when JSON text exists but parses to null or an
     * empty map; with no stored text nothing is requested and null is returned.
     */
    public HashMap<String, String> getStringsFromSP(String languageCode, boolean loadRes) {
        HashMap<String, String> multiStringResources = null;
        String stringsJson = FileUtil.loadString(SP_KEY_MULTILANGUAGES_HEAD + languageCode);
        if (!TextUtils.isEmpty(stringsJson)) {
            Gson gson = new Gson();
            multiStringResources = gson.fromJson(stringsJson, new TypeToken<HashMap<String, String>>(){}.getType());
            if (loadRes && (multiStringResources == null || multiStringResources.isEmpty())) {
                MultiLanguagesUtil.loadLanguageRes(languageCode);
            }
        }
        return multiStringResources;
    }

    public HashMap<String, String> getStringsFromSP(String languageCode) {
        return getStringsFromSP(languageCode, true);
    }

    public void saveStringsInSP(String languageCode, String strings) {
        FileUtil.saveString(SP_KEY_MULTILANGUAGES_HEAD + languageCode, strings);
    }

    /**
     * Replaces the cached table only when storage yields a non-empty map, so an empty or missing
     * entry leaves the old table in place.
     */
    public void updateStringsByLanguageCode(String languageCode) {
        if (mMultiStringResources == null) {
            mMultiStringResources = new HashMap<>();
        }
        HashMap<String, String> stringHashMap = getStringsFromSP(languageCode, false);
        if (stringHashMap != null && !stringHashMap.isEmpty()) {
            mMultiStringResources.put(languageCode, stringHashMap);
        }
    }
}
