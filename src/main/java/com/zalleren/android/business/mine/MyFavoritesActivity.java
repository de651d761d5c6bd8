/*
 * Opens FavouriteBActivity and finishes as soon as it is created. The rest of the class holds a
 * favourites screen that initView would build from a MyFavoritesFragment, a back button, an edit
 * toggle and a delete bar. Checking the toggle puts the fragment into select mode, shows the
 * delete bar and hides back, and unchecking it from any path undoes all three. The two favourite
 * callbacks are passed on as broadcasts.
 */
package com.zalleren.android.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.base.impl.FavSwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.MyFavoritesFragment;
import com.zalleren.android.ui.view.AlertDialog;

public class MyFavoritesActivity extends FavSwipeBackBaseActivity {

    private MyFavoritesFragment mListView;
    private RelativeLayout mDeleteView;
    private ImageView mBackBtn;
    private CheckBox mEditBtn;

    /**
     * Looks up the title, back, edit and delete views, attaches the shared listeners and adds a
     * new MyFavoritesFragment into the list container; onCreate does not call it.
     */
    private void initView(){

        // The title view id comes from com.ador.android.R, not the app's own R; ImmersionBar sets
        // dark status bar text and offsets that title view for the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(findViewById(com.ador.android.R.id.titleView)).init();
        ((TextView) findViewById(R.id.titleTxt)).setText(getString(R.string.Favorites));
        mBackBtn = findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(mOnClickListener);
        mEditBtn = findViewById(R.id.editBtn);
        mEditBtn.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mDeleteView = findViewById(R.id.deleteView);
        findViewById(R.id.deleteBtn).setOnClickListener(mOnClickListener);

        mListView = new MyFavoritesFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.listViewContainer, mListView);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, at
        // the cost that the add may be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }


    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Also runs for setChecked calls made in code, so the back key and the delete
            // confirmation leave edit mode through this branch.
            switch (buttonView.getId()) {
                case R.id.editBtn:
                    if (isChecked) {
                        mListView.setSelectViewStatus(true);
                        mDeleteView.setVisibility(View.VISIBLE);
                        mBackBtn.setVisibility(View.GONE);
                    } else {
                        mListView.setSelectViewStatus(false);
                        mDeleteView.setVisibility(View.GONE);
                        mBackBtn.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.backBtn:
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
                case R.id.deleteBtn:
                    // With no fragment, or nothing marked for deletion, the click does nothing and
                    // no dialog appears.
                    if (mListView != null && mListView.hasDeleteData()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyFavoritesActivity.this);
                        builder.setDialogMessage(MyFavoritesActivity.this.getString(R.string.delete_confirm));
                        builder.setPositiveBut(MyFavoritesActivity.this.getString(R.string.Delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unchecking the toggle runs the checked-change listener, which
                                // ends select mode and shows back before the fragment deletes its
                                // data.
                                mEditBtn.setChecked(false);
                                mDeleteView.setVisibility(View.GONE);
                                mListView.deleteListData();
                            }
                        });
                        builder.setNegativeBut(MyFavoritesActivity.this.getString(R.string.Cancel), null);
                        builder.create().show();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void fetchAddFav(@NonNull String productID) {
        Intent intent = new Intent();
        intent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, productID);
        intent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(intent);
    }

    @Override
    public void fetchRemoveFav(@NonNull String pid) {
        Intent intent = new Intent();
        intent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new android.content.Intent(this, FavouriteBActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(mEditBtn.isChecked()){
                mEditBtn.setChecked(false);
                return false;
            }else{
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



}
