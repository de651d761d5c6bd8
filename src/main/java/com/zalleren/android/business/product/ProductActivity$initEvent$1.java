package com.zalleren.android.business.product;

import android.view.View;
import com.zalleren.android.application.LiveChatConfig;

/**
 * The live chat part of ProductActivity.initEvent (the page asks for the live chat name space,
 * then sets up the chat icon, see ProductActivityLiveChatCallback): a tap on the icon opens the chat.
 */
final class ProductActivity$initEvent$1 {
    static void initLambda1(ProductActivity activity, View view) {
        LiveChatConfig.INSTANCE.gotoZenDesk(activity);
    }
}
