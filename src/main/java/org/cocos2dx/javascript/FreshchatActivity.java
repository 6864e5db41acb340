/*
 * Wraps the Freshchat SDK for the game's AppActivity. onCreate stores the activity in a static
 * field, initializes the SDK with credentials and display options, then queries the unread-message
 * count. The static methods reach the SDK through that stored activity's application context, so
 * onCreate must run before any of them or app is null. showConversations copies the user's name,
 * email and phone into the SDK user, then opens the FAQ screen.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class FreshchatActivity {

    private FreshchatConfig config;
    private static final String TAG = "JEETO : ";
    private static AppActivity app;

   public static FreshchatActivity create() {
       return new FreshchatActivity();
   }
    public static void getUnreadmessages() {
        // The count arrives later in the callback and is only logged, not returned to the caller.
        Freshchat.getInstance(app.getApplicationContext()).getUnreadCountAsync(new UnreadCountCallback() {
            @Override
            public void onResult(FreshchatCallbackStatus status, int count) {
                Log.w(TAG, "获取未读消息"+ count);
            }
        });
    }
    public static void setUserInfo(String firstname, String lastname, String email, String phone) throws MethodNotAllowedException {
        FreshchatUser freshchatUser = Freshchat.getInstance(app.getApplicationContext()).getUser();
        freshchatUser.setFirstName(firstname);
        freshchatUser.setLastName(lastname);
        freshchatUser.setEmail(email);
        // The first argument is passed as the country code, so phone is expected without one.
        freshchatUser.setPhone("+91",phone);
        Freshchat.getInstance(app.getApplicationContext()).setUser(freshchatUser);

    }

    public static void showConversations(final String firstname, String lastname,String email,String phone) {
        // 设置用户信息后打开FreshChat的FAQ页面
        try {
            setUserInfo(firstname,lastname,email,phone);
        } catch (Exception e) {
            // Any failure while setting user info, including MethodNotAllowedException, is only
            // printed, so the FAQ screen below still opens.
            System.out.println("异常");
        }

        Freshchat.showFAQs(app.getApplicationContext());



    }
    public void onCreate(AppActivity app) {
       FreshchatActivity.app = app;
        config = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
        config.setDomain("msdk.freshchat.com");
        config.setCameraCaptureEnabled(false);
        config.setGallerySelectionEnabled(true);
        config.setResponseExpectationEnabled(true);
        Freshchat.getInstance(app.getApplicationContext()).init(config);
        // Runs after app is assigned and init has been called, so the unread-count query has a
        // context and an initialized SDK.
        getUnreadmessages();
    }
}
