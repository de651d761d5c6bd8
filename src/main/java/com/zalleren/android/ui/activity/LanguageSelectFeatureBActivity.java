/*
 * Shows the server-provided language list, marks the stored current language and applies the
 * user's pick. onCreate requests the list and shows a loading view. onSuccess then installs
 * LanguageListAdapter as both the list's adapter and its click listener, while onFailure shows an
 * error view whose retry calls onRefresh. Depending on the "intent_data_savechange" extra, a pick
 * is either saved and applied app-wide or only returned to the caller as a result. The paths that
 * do not restart end by requesting the country list, and that response, success or failure,
 * finishes the activity.
 */
package com.zalleren.android.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.extensions.LanguageExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.Language;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class LanguageSelectFeatureBActivity extends BaseActivity implements LoadingInfoView.RefreshListener {
    private static final ILogger logger = LoggerFactory.getLogger("LanguageSelectActivity");
    /**
     * Replaced in onCreate by the stored "pref_language" value; getView compares each row's code
     * against it, ignoring case, to mark the selected row.
     */
    private String mCurrentLanguageCode = "en";
    /**
     * Set from the "intent_data_fromdraweritem" extra; decides whether a home-categories response
     * finishes the root activity or the settings activity.
     */
    private boolean mIsFromDrawerItem = false;
    private ListView mLanguageList = null;
    private LanguageListAdapter mLanguageListAdapter;
    private LoadingInfoView mLoadingInfoView;
    /**
     * When true (the default), a click changes the app language; when false, the picked Language
     * is only handed back through setResult.
     */
    private boolean mSaveChanges = true;

    /**
     * The activity registers the same instance as adapter and click listener, so a clicked
     * position indexes the same list that was rendered.
     */
    public class LanguageListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final boolean mSaveChange;
        private ArrayList<Language> mLanguageList = null;

        public LanguageListAdapter(ArrayList<Language> languagelist, boolean saveChange) {
            this.mLanguageList = languagelist;
            this.mSaveChange = saveChange;
        }

        /**
         * Defaults to saving the change, which matches the activity's own default for the extra.
         */
        public LanguageListAdapter(ArrayList<Language> languagelist) {
            this.mLanguageList = languagelist;
            this.mSaveChange = true;
        }

        /**
         * Runs from the restart dialog's OK button. It persists the chosen code, display text and
         * id before restartApplication kills the process, so the relaunched app starts with these
         * saved values; the dialog and which arguments are not used.
         */
        private void onLanguageConfirmed(final int position, DialogInterface dialog, int which) {
            Language language = this.mLanguageList.get(position);
            FileUtil.saveString(LanguageSelectFeatureBActivity.this, "pref_language", language.language_code);
            FileUtil.saveString(LanguageSelectFeatureBActivity.this, "pref_language_show", language.language_text);
            FileUtil.saveString(LanguageSelectFeatureBActivity.this, "pref_language_id", language.language_id);
            RequestUtil.getCountryListV2(LanguageSelectFeatureBActivity.this);
            restartApplication();
        }

        /**
         * A null list yields zero rows.
         */
        public int getCount() {
            if (this.mLanguageList == null) {
                return 0;
            }
            return this.mLanguageList.size();
        }

        public Object getItem(int position) {
            if (this.mLanguageList != null) {
                return this.mLanguageList.get(position);
            }
            return null;
        }

        /**
         * Every row reports id 0, so clicks are resolved by position only.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is passed in; the name, marker and color
            // are reset below either way, so nothing carries over from a reused row.
            if (convertView == null) {
                convertView = LanguageSelectFeatureBActivity.this.layoutInflater.inflate(R.layout.item_select_language_featureb, null);
            }
            Language language = this.mLanguageList.get(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.name);
            tvName.setText(language.language_text);
            // The row whose code equals the current code ignoring case (for example "EN" against
            // "en") gets the check image and red text; every other row hides the image and uses
            // the dark default color.
            if (language.language_code.compareToIgnoreCase(LanguageSelectFeatureBActivity.this.mCurrentLanguageCode) == 0) {
                convertView.findViewById(R.id.imageView1).setVisibility(View.VISIBLE);
                tvName.setTextColor(LanguageSelectFeatureBActivity.this.getResources().getColor(R.color.cor_red));
            } else {
                convertView.findViewById(R.id.imageView1).setVisibility(View.GONE);
                tvName.setTextColor(LanguageSelectFeatureBActivity.this.getResources().getColor(R.color.color_333333));
            }
            return convertView;
        }

        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            Language language = this.mLanguageList.get(position);
            if (this.mSaveChange) {
                String currentLanguageCode = FileUtil.loadString("pref_language");
                // A switch to or from "ar" or "he" is not applied in place: the user is asked to
                // confirm and the whole process is restarted instead. For example, current "en"
                // with "ar" picked takes this branch, while "en" to "fr" does not.
                if (("ar".equals(currentLanguageCode) || "ar".equals(language.language_code)) || ("he".equals(currentLanguageCode) || "he".equals(language.language_code))) {
                    View viewAlert = LayoutInflater.from(LanguageSelectFeatureBActivity.this).inflate(R.layout.place_order_reson_dialog, null);
                    ((TextView) viewAlert.findViewById(R.id.info_tv)).setText(R.string.restart_to_change_language);
                    CustomDialog.Builder builder = new CustomDialog.Builder(LanguageSelectFeatureBActivity.this);
                    builder.setContentView(viewAlert);
                    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            LanguageListAdapter.this.onLanguageConfirmed(position, dialog, which);
                        }
                    });
                    builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    // Skips the in-place change; nothing more happens unless OK is tapped.
                    return;
                }
                // In-place path: switches the app locale, reloads this activity's language
                // resources, then requests the country list, whose response finishes the activity.
                AppUtil.changeAppLanguage(this.mLanguageList.get(position).language_code);
                LanguageExtKt.resetLanguageResource(LanguageSelectFeatureBActivity.this);
                RequestUtil.getCountryListV2(LanguageSelectFeatureBActivity.this);
            } else {
                // Non-saving mode stores nothing: the picked Language goes back under
                // "intent_data_language" with result code -1 (Activity.RESULT_OK), and the country
                // request then finishes the activity.
                Intent intent = new Intent();
                intent.putExtra("intent_data_language", language);
                LanguageSelectFeatureBActivity.this.setResult(-1, intent);
                RequestUtil.getCountryListV2(LanguageSelectFeatureBActivity.this);
            }
        }
    }

    /**
     * Relaunches the app by scheduling its launch intent 1000 ms after the current wall-clock time
     * and then killing the current process; the alarm is held by the system and outlives the
     * process.
     */
    private void restartApplication() {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        int pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Above SDK 28 this fixed flag value replaces FLAG_UPDATE_CURRENT for the PendingIntent.
        if (Build.VERSION.SDK_INT > 28) {
            pendingFlag = 33554432;
        }
        ((AlarmManager) getSystemService(BaseActivity.ALARM_SERVICE)).set(1, System.currentTimeMillis() + 1000, PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, pendingFlag));
        // Has to come after the alarm is set; killing the process first would leave nothing to
        // start the app again.
        Process.killProcess(Process.myPid());
    }

    /**
     * These three helpers keep exactly one of the loading/error view and the list visible at a
     * time.
     */
    private void showErrorView() {
        this.mLoadingInfoView.setVisibility(View.VISIBLE);
        this.mLoadingInfoView.showError(true);
        this.mLanguageList.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        this.mLoadingInfoView.setVisibility(View.VISIBLE);
        this.mLoadingInfoView.showLoading();
        this.mLanguageList.setVisibility(View.GONE);
    }

    private void showResultView() {
        this.mLoadingInfoView.setVisibility(View.GONE);
        this.mLanguageList.setVisibility(View.VISIBLE);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language_featureb);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        this.mSaveChanges = getIntent().getBooleanExtra("intent_data_savechange", true);
        this.mIsFromDrawerItem = getIntent().getBooleanExtra("intent_data_fromdraweritem", false);
        this.mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
        this.mLoadingInfoView.setRefreshListener(this);
        this.mLanguageList = (ListView) findViewById(R.id.languagelist);
        // Loaded before the list request so the first render already marks the current language.
        this.mCurrentLanguageCode = FileUtil.loadString(this, "pref_language");
        RequestUtil.getLanguageList(this);
        showLoadingView();
    }

    public void onFailure(RequestType requestType, Object errorMessage) {
        switch (requestType) {
            case TYPE_SYS_LANGUAGES_GET:
                // A failed list load shows the error view, whose refresh hook calls onRefresh to
                // retry.
                showErrorView();
                return;
            case TYPE_SYS_COUNTRIES_GET_V2:
                // A failed country refresh still closes the screen with the same transition as
                // success, so a language change already applied is kept even without updated
                // country names.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            case TYPE_HOMESLIDECATEGORIES_GET:
                if (!this.mIsFromDrawerItem) {
                    AppUtil.finishSettingsActivity();
                } else {
                    AppUtil.finishRootActivity();
                }
                finish();
                return;
            default:
                return;
        }
    }

    public void onRefresh() {
        logger.d("onRefresh");
        showLoadingView();
        RequestUtil.getLanguageList(this);
    }

    public void onSuccess(RequestType requestType, Object data) {
        Country country;
        switch (requestType) {
            case TYPE_SYS_LANGUAGES_GET:
                try {
                    // The raw data is cast to a Language list. If building the adapter throws, the
                    // error is only logged and the result view still appears, leaving an empty
                    // list.
                    this.mLanguageListAdapter = new LanguageListAdapter((ArrayList) data, this.mSaveChanges);
                    this.mLanguageList.setAdapter(this.mLanguageListAdapter);
                    this.mLanguageList.setOnItemClickListener(this.mLanguageListAdapter);
                } catch (Exception e) {
                    logger.d("onSuccess parse error:" + e);
                }
                showResultView();
                return;
            case TYPE_SYS_COUNTRIES_GET_V2:
                // Finds the first country whose id equals the saved "pref_country" id and
                // overwrites the stored name and the two- and three-letter ISO codes with this
                // response's values. With no match nothing is saved; either way the activity then
                // finishes.
                ArrayList<Country> contries = (ArrayList) data;
                String selCountryId = FileUtil.loadString(this, "pref_country");
                Iterator it = contries.iterator();
                while (it.hasNext()) {
                    country = (Country) it.next();
                    if (selCountryId.equals(country.country_id)) {
                        FileUtil.saveString("pref_country_name", country.country_name);
                        FileUtil.saveString("pref_country_code3", country.country_iso_code_3);
                        FileUtil.saveString("pref_country_code2", country.country_iso_code_2);
                        break;
                    }
                }
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            case TYPE_HOMESLIDECATEGORIES_GET:
                // Closes either the settings activity or the root activity, depending on how this
                // screen was opened, then closes itself.
                if (!this.mIsFromDrawerItem) {
                    AppUtil.finishSettingsActivity();
                } else {
                    AppUtil.finishRootActivity();
                }
                finish();
                return;
            default:
                return;
        }
    }


    public void onResume() {
        super.onResume();
        // Reports a "language" page view each time the screen comes to the front.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("language", "", "", "");
    }
}
