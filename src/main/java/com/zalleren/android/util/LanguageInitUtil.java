/*
 * Chooses the app language from a bundled list and records it in the preference store through
 * FileUtil, under pref_language, pref_language_show and pref_language_id. loadLanguageList reads
 * the raw language_list resource with the inherited loadListFile, and parseLanguageInfo turns its
 * languages array into Language objects. setAppLanguage and setLanguageId pick the entry matching
 * the device locale. changeLanguage handles an explicit choice off the calling thread:
 * applyLanguage saves the matching entry, updates AppInfoManager and calls changeAppLanguage to
 * refresh language data and broadcast the change. The single instance comes from getInstance.
 */
package com.zalleren.android.util;

import android.content.Intent;
import android.text.TextUtils;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.Language;
import com.zalleren.android.request.NameSpaceManager;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.util.ThreadManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageInitUtil extends ResourceInitUtil {

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile LanguageInitUtil _instance = null;

    private LanguageInitUtil() {
    }

    /**
     * Runs only for a non-empty code. It refetches the language namespace config and requests the
     * language list. It then sends the local broadcast action.change.language with the default
     * category so registered receivers can reload, and finally re-initialises AppInfoManager.
     */
    private static void changeAppLanguage(String language) {
        if (!TextUtils.isEmpty(language)) {
            NameSpaceManager.Companion.getInstance().fetchLanguageNameSpaceConfig(() -> null);
            RequestUtil.getLanguageList(null);
            Intent changeLanguage = new Intent();
            changeLanguage.setAction("action.change.language");
            changeLanguage.addCategory(Intent.CATEGORY_DEFAULT);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(changeLanguage);
            AppInfoManager.Companion.getInstance().init();
        }
    }

    public static LanguageInitUtil getInstance() {
        if (_instance == null) {
            synchronized (LanguageInitUtil.class) {
                if (_instance == null) {
                    _instance = new LanguageInitUtil();
                }
            }
        }
        return _instance;
    }

    /**
     * Runs on a pool thread. Codes match ignoring case, while changeLanguage's guard compares
     * exactly: with "en" current, a request for "EN" passes the guard, saves "en" to the
     * preferences, but hands "EN" to AppInfoManager. An unknown code changes nothing, and
     * exceptions are only printed.
     */
    private void applyLanguage(String language) {
        try {
            ArrayList<Language> languageList = (ArrayList<Language>) loadLanguageList();
            if (languageList != null && languageList.size() != 0) {
                for (Language lan : languageList) {
                    if (lan.language_code.equalsIgnoreCase(language)) {
                        FileUtil.saveString("pref_language", lan.language_code);
                        FileUtil.saveString("pref_language_show", lan.language_text);
                        FileUtil.saveString("pref_language_id", lan.language_id);
                        AppInfoManager.Companion.getInstance().setLanguage(language);
                        changeAppLanguage(lan.language_code);
                        LogUtils.d("LanguageInitUtil", "切换语言成功--> language = " + lan.toString());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the parsed ArrayList of Language, or null when the resource is not a JSON object or
     * lacks a languages array.
     */
    private Object loadLanguageList() {
        InputStream stream = AppUtil.getAppContext().getResources()
                .openRawResource(R.raw.language_list);
        String data = loadListFile(stream);
        Object languageJson = null;

        try {
            languageJson = parseLanguageInfo(new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return languageJson;

    }


    /**
     * Expects {"languages":[{"language_id", "language_code", "language_text"}]}. A missing field
     * becomes an empty string via optString. A non-object entry leaves item null, and the
     * resulting NullPointerException is caught, so the whole list is dropped and null is returned.
     */
    private Object parseLanguageInfo(Object languageJson) {
        try {
            JSONArray lanArray = ((JSONObject) languageJson).optJSONArray("languages");
            if (lanArray != null) {
                ArrayList<Language> languages = new ArrayList<>();
                for (int i = 0; i < lanArray.length(); i++) {
                    JSONObject item = lanArray.optJSONObject(i);
                    Language language = new Language();
                    language.language_id = item.optString("language_id");
                    language.language_code = item.optString("language_code");
                    language.language_text = item.optString("language_text");
                    languages.add(language);
                }
                return languages;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Matches the device locale's language code, such as "fr", exactly against language_code and
     * saves that entry. With no match, an already saved choice is kept; if there is none, English
     * with id "1" becomes the default.
     */
    private void setLanguage(ArrayList<Language> languages) {
        String lan = Locale.getDefault().getLanguage();
        if (languages != null) {
            for (Language language : languages) {
                if (language.language_code.equals(lan)) {
                    FileUtil.saveString("pref_language", language.language_code);
                    FileUtil.saveString("pref_language_show", language.language_text);
                    FileUtil.saveString("pref_language_id", language.language_id);
                    return;
                }
            }
        }
        String defaultLanguage = FileUtil.loadString(AppUtil.getAppContext(), "pref_language");
        if (!TextUtils.isEmpty(defaultLanguage)) return;
        FileUtil.saveString("pref_language", "en");
        FileUtil.saveString("pref_language_show", "English");
        FileUtil.saveString("pref_language_id", "1");
        return;
    }


    /**
     * Ignores empty codes and the code already active. The lookup and saves then run on the thread
     * pool, so the call returns before the preferences are written.
     */
    public void changeLanguage(String language) {
        if (TextUtils.isEmpty(language) || language.equals(AppInfoManager.Companion.getInstance().getLanguage()))
            return;
        LogUtils.d("LanguageInitUtil", "语言-->" + language);

        ThreadManager.getInstance().getPool().execute(() -> applyLanguage(language));
    }


    /**
     * Reloads and parses the raw resource on each call.
     */
    public void setAppLanguage() {
        ArrayList<Language> languages = (ArrayList<Language>) loadLanguageList();
        setLanguage(languages);
    }


    /**
     * Only refreshes pref_language_id for the device locale. Unlike setAppLanguage, a failed match
     * writes nothing and sets no default.
     */
    public void setLanguageId() {
        ArrayList<Language> languages = (ArrayList<Language>) loadLanguageList();
        String lan = Locale.getDefault().getLanguage();
        if (languages != null) {
            for (Language lang : languages) {
                if (lang.language_code.equals(lan)) {
                    FileUtil.saveString("pref_language_id", lang.language_id);
                    return;
                }
            }
        }
    }
}
