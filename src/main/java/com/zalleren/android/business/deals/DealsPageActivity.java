/*
 * Full-screen flash-sale page. The title bar and a status-bar spacer sit under a transparent
 * status bar, and a FlashSaleFragmentV2 fills the container below. On KitKat and later, content is
 * laid out behind the status bar, and the spacer view is sized to the status bar height so the
 * title stays below it. On older versions the spacer is hidden. Swipe-back is turned off, and the
 * back icon finishes the activity through a NoDoubleClickListener.
 */
package com.zalleren.android.business.deals;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.FlashSaleFragmentV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.NoDoubleClickListener;

public class DealsPageActivity extends SwipeBackBaseActivity {

    /**
     * Read in onCreate before initView, which uses it as the spacer height.
     */
    public int statusBarHeight;

    /**
     * Only the back icon is handled; other view ids that reach this listener do nothing.
     */
    public NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                // top bar
                case R.id.icon_back: // 返回
                    DealsPageActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        // Swipe-back is turned off for this page only, so leaving it is done through the back icon
        // or the system back key.
        setSwipeBackEnable(false);
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        initView();
    }

    private void initView() {
        // back button
        findViewById(R.id.icon_back).setOnClickListener(mNoDoubleClickListener);
        // title
        TextView title = findViewById(R.id.title);
        title.setText(R.string.flash_sale);
        View layoutTitle = findViewById(R.id.layout_title);
        View productStatusBar = findViewById(R.id.product_mock_status_bar);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN draws the content under the status bar without
        // hiding it. The transparent bar color is applied only from Lollipop on, because
        // setStatusBarColor needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //KITKAT 以上全屏
            Window window = getWindow();
            View decorView = window.getDecorView();
            // internal layout 设置
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 透明化StatusBar
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
        // Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The spacer takes exactly the status bar height; for example, with a 72 px bar the
            // title starts 72 px from the top.
            productStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = productStatusBar.getLayoutParams();
            lp.height = statusBarHeight;
            productStatusBar.setLayoutParams(lp);
        } else {//4.4以下不支持
            productStatusBar.setVisibility(View.GONE);
        }
        // The fragment object is created even when a restored one is found below; in that case it
        // is never added.
        FlashSaleFragmentV2 dealsFragment = new FlashSaleFragmentV2();
        layoutTitle.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
        productStatusBar.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
        layoutTitle.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The title and spacer setup above runs on every creation; only adding the fragment is
        // skipped when the container is already filled.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, dealsFragment);
        // show() makes sure the newly added fragment is visible even if it had been hidden.
        fragmentTransaction.show(dealsFragment);
        // Called in onCreate; a recreated activity keeps the restored fragment instead.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
