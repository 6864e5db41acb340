// Stand-in for the Freshchat SDK: keeps config, user and unread count here, with a blank FAQ screen.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class Freshchat {

    private static final Freshchat INSTANCE = new Freshchat();
    public FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private int unreadCount;

    public static Freshchat getInstance(Context context) {
        return INSTANCE;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
    }

    /**
     * Calls back at once on the caller's thread with a count that is always 0; the SDK's call is
     * asynchronous.
     */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
    }

    public static void showFAQs(Context context) {
        context.startActivity(new Intent(context, FaqActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class FaqActivity extends Activity {
    }
}
