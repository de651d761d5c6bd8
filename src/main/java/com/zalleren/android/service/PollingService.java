/*
 * Shows a message-centre dialog from a background service when a request result carries a new
 * DialogMessage. onSuccess is the only callback that does anything: it compares the message id
 * with the last id stored under "pref_last_notice" and skips repeats. Otherwise it saves the new
 * id and then shows the dialog as a system alert window. The lifecycle and failure callbacks are
 * empty, and onBind returns null, so the service cannot be bound.
 */
package com.zalleren.android.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.model.Message.DialogMessage;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.MsgCenterDialog;
import com.zalleren.android.util.FileUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 客户端的信息中心，收到新的消息时弹出消息对话框
 */
public class PollingService extends Service implements RequestResultListener {

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType type, Object obj) {

    }

    @Override
    public void onFailure(@Nullable LitbError litbError) {

    }

    @Override
    public void onSuccess(RequestType type, Object obj) {
        // The result is treated as a DialogMessage whatever the request type is.
        DialogMessage dialogMessage = (DialogMessage) obj;
        int lastId = FileUtil.loadInt("pref_last_notice");
        // A msg_id of 0 never shows a dialog, and an id equal to the stored one is a repeat.
        // Example: stored 5, incoming 5 is skipped; incoming 7 stores 7 and shows one dialog, so a
        // second delivery of 7 shows nothing.
        if (lastId != dialogMessage.msg_id && dialogMessage.msg_id != 0) {
            // 存储已经弹出的id
            FileUtil.saveInt("pref_last_notice", dialogMessage.msg_id);
            // 创建一个dialog
            AlertDialog msgDialog = new MsgCenterDialog(getApplicationContext(), dialogMessage, R.style.MyDialogStyle);
            // 设置为系统提示窗口类型，使Service中也能弹出dialog
            msgDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            // 弹出dialog
            msgDialog.show();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start this service.
        return null;
    }
}
