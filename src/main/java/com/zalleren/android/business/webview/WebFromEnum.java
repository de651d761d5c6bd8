package com.zalleren.android.business.webview;

/**
 * Which entry opened a web page (the "web_from_key" extra), with the screen name the page is
 * tracked under when its url does not name the screen; NORMAL has none.
 */
public enum WebFromEnum {
    NORMAL(""),
    FORGET_PASSWORD("webview.retrievepassword"),
    CHECKIN("webview.checkin"),
    HELPCENTER("webview.helpcenter"),
    TICKETLISTING("webview.ticketlisting");

    public final String screenName;

    WebFromEnum(String screenName) {
        this.screenName = screenName;
    }
}
