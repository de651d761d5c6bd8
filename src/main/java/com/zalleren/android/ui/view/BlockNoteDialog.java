/*
 * Bottom-anchored dialog listing BlockNote items in a vertical RecyclerView sized to the screen
 * width and 60% of screen height, closed by an OK button. All views and the adapter are built in
 * the constructor, so they exist before show(noteList) hands the notes to the adapter.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.ui.adapter.BlockNoteAdapter;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class BlockNoteDialog extends Dialog {

    public RecyclerView mBlockNoteList;
    public BlockNoteAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    public Context mContext;
    public TextView mBtnOk;

    public BlockNoteDialog(@NonNull Context context) {
        this(context, R.style.style_dialog_registerforcoupon);
    }

    /**
     * initDialog must run before initListener, since the listener is attached to mBtnOk, which
     * initDialog looks up.
     */
    public BlockNoteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialog();
        initListener();
    }

    private void initDialog() {
        setContentView(R.layout.dialog_free_duty_insurance);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Gravity BOTTOM docks the window at the bottom edge of the screen instead of
            // centering it.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        mBtnOk = findViewById(R.id.btn_ok);

        mBlockNoteList = findViewById(R.id.free_duty_list);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mAdapter = new BlockNoteAdapter(mContext);
        mBlockNoteList.setAdapter(mAdapter);
        mBlockNoteList.setLayoutManager(mLayoutManager);
        mBlockNoteList.setItemAnimator(new DefaultItemAnimator());

        // Overrides the list's layout size: on a 2000-pixel-high screen the list gets 1200 pixels,
        // with the cast dropping any fraction.
        ViewGroup.LayoutParams params = mBlockNoteList.getLayoutParams();
        params.width = AppUtil.getScreenWidth();
        params.height = (int) (AppUtil.getScreenHeight() * 0.6);

        mBlockNoteList.setLayoutParams(params);
    }

    private void initListener() {
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Shows the dialog and passes noteList to the adapter's addData; the list and adapter already
     * exist, so this works on the first call.
     */
    public void show(ArrayList<BlockNote> noteList) {
        show();
        mAdapter.addData(noteList);
    }
}
