/*
 * Fetches languages and builds a list of Language, skipping the code "ms". While building, the
 * display text of the currently stored language ("pref_language") is saved to
 * "pref_language_show". A missing "languages" array or any exception yields null, while an empty
 * array yields an empty list.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.model.Language;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Language Get Request
 * 
 * 
 */
public class LanguageRequest extends VelaJsonObjectRequest {

    public LanguageRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_LANGUAGES_GET, callback);
        setSid();
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            JSONArray datas = ((JSONObject) object)
                    .optJSONArray("languages");
            if (datas != null) {
                // Loaded once before the loop and compared against each entry's code.
                String currentLanguage = FileUtil.loadString("pref_language");
                List<Language> languages = new ArrayList<Language>();
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject data = datas.optJSONObject(i);
                    Language language = new Language();
                    language.language_id = data.optString("language_id");
                    language.language_code = data.optString("language_code");
                    language.language_name = data.optString("language_name");
                    language.language_text = data.optString("language_text");
                    language.url_prefix = data.optString("url_prefix");
                    language.seo_key = data.optString("seo_key");
                    language.position = data.optInt("position");
                    // The exclusion comes first, so a stored "ms" never updates
                    // pref_language_show.
                    if(!"ms".equals(language.language_code)) {
                        if(language.language_code.equals(currentLanguage)) {
                            // If several entries share the stored code, the last one's text is
                            // kept.
                            FileUtil.saveString("pref_language_show",language.language_text);
                        }
                        languages.add(language);
                    }
                }
                return languages;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.languages.get";
    }

}
