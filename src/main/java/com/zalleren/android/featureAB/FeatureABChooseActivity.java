/*
 * Lets a tester force the stored branch of each listed A/B experiment. configDatas fills one
 * shared list of FeatureABSettingData, and FeatureAdapter shows that same list. Each row's
 * ViewHolder highlights the branch stored under the row's local key. Tapping an option in a row
 * saves that branch and rebinds the list. The all-A and all-B buttons instead overwrite every
 * row's key, clear the feature_ab_data_from_request flag and restart the app process. onCreate
 * must find the views before initData attaches the adapter to the RecyclerView.
 */
package com.zalleren.android.featureAB;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.business.communityv2.DispatchClickListener;
import com.zalleren.android.business.product.v1.SentryOptionsConfigurator;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

/**
 * 调试AB
 */
public class FeatureABChooseActivity extends SwipeBackBaseActivity {

    /**
     * This one list backs the whole screen. configDatas fills it, and FeatureAdapter receives this
     * same instance rather than a copy, so changeAll walks exactly the rows that are shown.
     */
    private final ArrayList<FeatureABSettingData> mFeatureABSettingDatas = new ArrayList<>();
    private RecyclerView mRvSetting;
    private TextView mTvTitle;
    private TextView mTvIgnoreServerYes;
    private TextView mTvIgnoreServerNo;
    /**
     * Action code 2 falls to the close branch of FeatureABClickListener; initViews attaches this
     * listener to the left title button.
     */
    private final View.OnClickListener mOnClickListener = new FeatureABClickListener(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featureab_choose_activity);
        // initViews must run first: initData sets the layout manager and adapter on mRvSetting,
        // which stays null until initViews finds it.
        initViews();
        initData();
        initListener();
    }

    private void initViews() {
        mTvTitle = findViewById(com.facebook.R.id.title);
        mRvSetting = findViewById(R.id.rv_featureab_choose);
        // Only the left title button is used on this screen, so the right one is hidden.
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        View leftButton = findViewById(com.ador.android.R.id.leftbutton);
        leftButton.setOnClickListener(mOnClickListener);
    }

    private void initData() {
        configDatas();
        FeatureAdapter adapter = new FeatureAdapter(this, mFeatureABSettingDatas);
        mRvSetting.setLayoutManager(new LinearLayoutManager(this));
        mRvSetting.setAdapter(adapter);
    }

    private void initListener() {
        View allA = findViewById(R.id.tvAllA);
        // Codes 0 and 1 route through FeatureABClickListener to onAllAClicked and onAllBClicked.
        allA.setOnClickListener(new FeatureABClickListener(this, 0));
        View allB = findViewById(R.id.tvAllB);
        allB.setOnClickListener(new FeatureABClickListener(this, 1));
    }

    private void onCloseClicked(View v) {
        // Because of the id check, a close dispatch that comes from any view other than the left
        // title button does nothing.
        if (v.getId() == com.ador.android.R.id.leftbutton) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // findViewById gives null when the layout has no such view, so the guard avoids a crash.
        // The title is set again on every resume.
        if (this.mTvTitle != null) {
            this.mTvTitle.setText("AB_Settings");
        }
    }

    /**
     * Writes the same branch under every listed row's key. For example, after onAllAClicked each
     * row reads back "A" and highlights its first option. The same false flag is also written by
     * the per-row click in FeatureAdapter. resetApp must come last because it kills the process,
     * so any step placed after it would never run.
     */
    private void changeAll(@Nullable String data) {
        for (FeatureABSettingData featureABSettingData : mFeatureABSettingDatas) {
            FileUtil.saveString(FeatureABSettingData.getLocalSPKey(featureABSettingData), data);
        }
        FileUtil.saveBoolean("feature_ab_data_from_request", false);
        resetApp();
    }

    private void onAllAClicked(View v) {
       changeAll( "A");
    }

    private void onAllBClicked(View v) {
        changeAll( "B");
    }

    /**
     * These static entry points let FeatureABClickListener reach the private click handlers; each
     * one forwards to the matching instance method.
     */
    public static void dispatchAllBClick(FeatureABChooseActivity activity, View view) {
        activity.onAllBClicked(view);
    }

    public static void dispatchCloseClick(FeatureABChooseActivity activity, View view) {
        activity.onCloseClicked(view);
    }

    public static void dispatchAllAClick(FeatureABChooseActivity activity, View view) {
        activity.onAllAClicked(view);
    }

    // Schedules a relaunch of the app one second from now, then kills the current process
    private void resetApp() {
        // The launch intent targets the app's launcher entry, so the relaunch opens the app's
        // start screen rather than this activity.
        Intent launchIntent = getBaseContext()
            .getPackageManager()
            .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // Above API 28 the pending intent is made mutable; at 28 and below FLAG_UPDATE_CURRENT
        // replaces the extras of any matching pending intent.
        int pendingIntentFlags = Build.VERSION.SDK_INT > 28 ? PendingIntent.FLAG_MUTABLE
                                                              : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
            0, launchIntent,
            pendingIntentFlags);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm is held by the system alarm service, so it still fires after killProcess ends
        // this process. Swapping the two lines would end the process before the relaunch is ever
        // scheduled.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Every experiment the screen can override must be registered here, because changeAll and the
     * adapter only see what this method puts into mFeatureABSettingDatas.
     */
    private void configDatas() {
        SentryOptionsConfigurator.addFeatureABSetting("A1119383", "A1119383", "PAY_FRONT", mFeatureABSettingDatas);
        SentryOptionsConfigurator.addFeatureABSetting("A1192923", "A1192923", "FEATURE_FLASH_CUSTOM",
                mFeatureABSettingDatas);
        SentryOptionsConfigurator.addFeatureABSetting("A1215767", "A1215767", "引导用户好评弹框优化",
                mFeatureABSettingDatas);
        SentryOptionsConfigurator.addFeatureABSetting("A1218506", "A1218506", "引导用户好评2期",
                mFeatureABSettingDatas);
        // CartRightTopFav 购物车右上角是否为收藏入口
        SentryOptionsConfigurator.addFeatureABSetting("A1195742", "A1195742", "CART_RIGHT_TOP_FAV",
                mFeatureABSettingDatas);

        // 商品曝光会员（新客）
        SentryOptionsConfigurator.addFeatureABSetting("A1215740N", "A1215740N",
                "单品页增加会员露出：新客", mFeatureABSettingDatas);
        // 商品曝光会员（老客）
        SentryOptionsConfigurator.addFeatureABSetting("A1215740R", "A1215740R",
                "单品页增加会员露出：老客", mFeatureABSettingDatas);

        // 会员开关-巴西+阿根廷+智利
        SentryOptionsConfigurator.addFeatureABSetting("A1210572BZ", "A1210572BZ",
            "巴西+阿根廷+智利会员", mFeatureABSettingDatas);
        // 会员开关-欧盟其他
        SentryOptionsConfigurator.addFeatureABSetting("A1210572EU", "A1210572EU", "会员欧盟其他",
                mFeatureABSettingDatas);
        // 会员开关-GCC
        SentryOptionsConfigurator.addFeatureABSetting("A1210572GC", "A1210572GC", "会员GCC",
                mFeatureABSettingDatas);
        // 会员开关-日本
        SentryOptionsConfigurator.addFeatureABSetting("A1210572JA", "A1210572JA", "会员日本",
                mFeatureABSettingDatas);
        // 会员开关-墨西哥
        SentryOptionsConfigurator.addFeatureABSetting("A1210572MX", "A1210572MX", "会员墨西哥",
                mFeatureABSettingDatas);
        // 会员开关-南非
        SentryOptionsConfigurator.addFeatureABSetting("A1210572SO", "A1210572SO", "会员南非",
                mFeatureABSettingDatas);

        // 闪购快速加购
        SentryOptionsConfigurator.addFeatureABSetting("A1024644", "A1024644", "闪购快速加购",
                mFeatureABSettingDatas);

        SentryOptionsConfigurator.addFeatureABSetting("A1217296GB", "A1217296GB", "英国增加after pay",
                mFeatureABSettingDatas);

        // 是否展示CancelOrder
        SentryOptionsConfigurator.addFeatureABSetting("A1180249", "A1180249", "cancel order 弹窗",
                mFeatureABSettingDatas);

        // 列表页增加快速加购
        SentryOptionsConfigurator.addFeatureABSetting("A1219225", "A1219225", "列表页增加快速加购",
                mFeatureABSettingDatas);

        // 订单页增加快速加购
        SentryOptionsConfigurator.addFeatureABSetting("A1222570", "A1222570", "订单页增加快速加购",
                mFeatureABSettingDatas);

        SentryOptionsConfigurator.addFeatureABSetting("A1220650", "A1220650", "购物车刷新逻辑优化",
                mFeatureABSettingDatas);
        // 提示信息优化 A1222593
        SentryOptionsConfigurator.addFeatureABSetting("A1222593", "A1222593", "购物车顶部提示优化",
                mFeatureABSettingDatas);
        // 游客显示会员横幅
        SentryOptionsConfigurator.addFeatureABSetting("A1026316", "A1026316", "游客显示会员横幅",
                mFeatureABSettingDatas);

        SentryOptionsConfigurator.addFeatureABSetting("A1026140", "A1026140",
                "discover增加快速加购", mFeatureABSettingDatas);

        SentryOptionsConfigurator.addFeatureABSetting("A1220803", "A1220803",
                "购物车coupons最大优惠金额", mFeatureABSettingDatas);

        SentryOptionsConfigurator.addFeatureABSetting("A1240522", "A1240522",
                "商品短标题", mFeatureABSettingDatas);
    }

    /**
     * Holds one row: the storage key for the chosen branch, the experiment key shown as the row
     * title, an optional description, and the branch labels. ViewHolder.bind reads labels at
     * indexes 0 and 1, so the value array needs at least two entries.
     */
    public static final class FeatureABSettingData {
        private final String localSPKey;
        private final String featureABKey;
        private final String[] featureAbValues;
        private final String featureDescribe;

        public FeatureABSettingData(@NonNull String localSPKey, @NonNull String featureABKey,
            @Nullable String featureDescribe, @NonNull String... features) {
            this.localSPKey = localSPKey;
            this.featureABKey = featureABKey;
            // The varargs array is kept as given, not copied, and getFeatureAbValues returns this
            // same array.
            this.featureAbValues = features;
            this.featureDescribe = featureDescribe;
        }

        public FeatureABSettingData(@NonNull String localSPKey, @NonNull String featureABKey,
            @Nullable String featureDescribe) {
            // The default labels are "A" and "B", which fill the two labelled option views.
            this(localSPKey, featureABKey, featureDescribe, "A", "B");
        }

        @NonNull
        public static String getLocalSPKey(@NonNull FeatureABSettingData data) {
            return data.localSPKey;
        }

        @NonNull
        public static String getFeatureABKey(@NonNull FeatureABSettingData data) {
            return data.featureABKey;
        }

        @Nullable
        public static String getFeatureDescribe(@NonNull FeatureABSettingData data) {
            return data.featureDescribe;
        }

        @NonNull
        public static String[] getFeatureAbValues(@NonNull FeatureABSettingData data) {
            return data.featureAbValues;
        }
    }

    /**
     * Caches one row's views. bind fills them and wires the three option views, tagged A, B and C,
     * to a single listener.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final TextView tvKeyName;
        private final TextView tvKeyDescribe;
        private final TextView tvValueA;
        private final TextView tvValueB;
        private final TextView tvValueC;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            this.tvKeyName = itemView.findViewById(R.id.tv_item_feature_choose_key);
            this.tvKeyDescribe = itemView.findViewById(R.id.tv_item_feature_choose_describe);
            this.tvValueA = itemView.findViewById(R.id.tv_item_feature_choose_A);
            this.tvValueB = itemView.findViewById(R.id.tv_item_feature_choose_B);
            this.tvValueC = itemView.findViewById(R.id.tv_item_feature_choose_C);
        }

        public void bind(@NonNull FeatureABSettingData featureABSettingData,
            @Nullable View.OnClickListener onClickListener) {
            this.tvKeyName.setText(FeatureABSettingData.getFeatureABKey(featureABSettingData));
            this.tvKeyDescribe.setText(FeatureABSettingData.getFeatureDescribe(featureABSettingData));
            this.tvValueA.setText(FeatureABSettingData.getFeatureAbValues(featureABSettingData)[0]);
            this.tvValueB.setText(FeatureABSettingData.getFeatureAbValues(featureABSettingData)[1]);
            // Reads the branch last saved for this row. It is the same key that onItemClicked and
            // changeAll write.
            String localSaved = FileUtil.loadString(FeatureABSettingData.getLocalSPKey(featureABSettingData));
            // Maps the saved branch to an option index: "A" gives 0, "B" gives 1, "C" gives 2, and
            // any other value leaves -1. The match is case-sensitive here.
            int selectedIndex = -1;
            switch (localSaved) {
                case "A":
                    selectedIndex = 0;
                    break;
                case "B":
                    selectedIndex = 1;
                    break;
                case "C":
                    selectedIndex = 2;
                    break;
            }
            // Only 0 and 1 have their own case, so 2 and -1 both fall to default, which highlights
            // C. For example, a saved "B" paints B red with the selected background and resets A
            // and C, while a value outside A, B and C shows C selected.
            switch (selectedIndex) {
                case 0:
                    this.tvValueA.setTextColor(ContextCompat.getColor(this.mContext, R.color.red));
                    this.tvValueA.setBackgroundResource(R.drawable.gender_selected);
                    this.tvValueB.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueB.setBackgroundResource(R.drawable.gender_unselect);
                    this.tvValueC.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueC.setBackgroundResource(R.drawable.gender_unselect);
                    break;
                case 1:
                    this.tvValueA.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueA.setBackgroundResource(R.drawable.gender_unselect);
                    this.tvValueB.setTextColor(ContextCompat.getColor(this.mContext, R.color.red));
                    this.tvValueB.setBackgroundResource(R.drawable.gender_selected);
                    this.tvValueC.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueC.setBackgroundResource(R.drawable.gender_unselect);
                    break;
                default:
                    this.tvValueA.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueA.setBackgroundResource(R.drawable.gender_unselect);
                    this.tvValueB.setTextColor(ContextCompat.getColor(this.mContext, R.color.social));
                    this.tvValueB.setBackgroundResource(R.drawable.gender_unselect);
                    this.tvValueC.setTextColor(ContextCompat.getColor(this.mContext, R.color.red));
                    this.tvValueC.setBackgroundResource(R.drawable.gender_selected);
                    break;
            }

            // The tags carry the branch value. onItemClicked saves the tapped view's tag, so
            // tapping B stores "B" whatever label text the view shows.
            this.tvValueA.setTag("A");
            this.tvValueB.setTag("B");
            this.tvValueC.setTag("C");

            // Listeners are set on every bind because recycled holders move between rows, and each
            // listener carries its row's position.
            this.tvValueA.setOnClickListener(onClickListener);
            this.tvValueB.setOnClickListener(onClickListener);
            this.tvValueC.setOnClickListener(onClickListener);
        }

    }


    /**
     * Shows the activity's settings list directly, without copying it, so a change to that list
     * appears on the next rebind.
     */
    public static final class FeatureAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final Context mContext;
        private final ArrayList<FeatureABSettingData> mDatas;

        public FeatureAdapter(@NonNull Context context,
            @NonNull ArrayList<FeatureABSettingData> datas) {
            this.mContext = context;
            this.mDatas = datas;
        }

        /**
         * Saves the tapped option's tag under the row's key, for example "C" when C is tapped,
         * then clears feature_ab_data_from_request as changeAll does. Unlike changeAll it does not
         * restart the app. notifyDataSetChanged rebinds every row so the new highlight shows.
         */
        private void onItemClicked(final int index, View view) {
            FeatureABSettingData data = getItemData(index);
            String tag = (String) view.getTag();
            FileUtil.saveString(FeatureABSettingData.getLocalSPKey(data), tag);
            FileUtil.saveBoolean("feature_ab_data_from_request", false);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.mDatas.size();
        }

        public FeatureABSettingData getItemData(int pos) {
            // Throws IndexOutOfBoundsException for any position outside 0 to size minus one.
            return this.mDatas.get(pos);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FeatureABSettingData itemData = getItemData(position);
            // A new listener is built on each bind and carries this row's position.
            holder.bind(itemData, new DispatchClickListener(this, position, 1));
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view itself; passing parent
            // still gives the view its layout params.
            View view = LayoutInflater.from(this.mContext)
                .inflate(R.layout.layout_item_featureab_choose, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Gives outside callers a static route into the private onItemClicked.
         */
        public static void dispatchItemClick(FeatureAdapter adapter, int index, View view) {
            adapter.onItemClicked(index, view);
        }

    }
}
