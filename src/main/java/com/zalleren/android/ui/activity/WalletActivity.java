/*
 * Wallet screen that hosts a wallet tab fragment in a shared list layout, under an immersive
 * status bar with dark icons. It passes the caller's rewards tip to the fragment.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.ador.android.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.ui.fragment.WalletTabFragment;

public class WalletActivity extends SwipeBackBaseActivity {

    private void initView(){
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(findViewById(R.id.titleView)).init();
        // The tip comes from the extra set by openActivity and may be null if the caller passed
        // none.
        WalletTabFragment fragment = WalletTabFragment.getInstance(getIntent().getStringExtra("rewardsTips"));
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(com.zalleren.android.R.id.listViewContainer, fragment);
        // Allowing state loss keeps the commit from throwing if it runs after the state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zalleren.android.R.layout.activity_fav_history);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(com.zalleren.android.R.anim.push_right_in,
                    com.zalleren.android.R.anim.push_right_out);
        }
        // Unlike the slide base class, this one still hands the key to the default handler after
        // finishing.
        return super.onKeyDown(keyCode, event);
    }
    public static void openActivity(Context context,String rewardsTips){
        // A null context is ignored, and nothing is started.
        if(context==null) return;
        Intent i=new Intent(context,WalletActivity.class);
        i.putExtra("rewardsTips",rewardsTips);
        context.startActivity(i);
    }
}
