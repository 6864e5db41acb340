/*
 * Robolectric tests that launch AppActivity and the MyFirebaseMessaging service before each test.
 * They then check the effects through Freshchat's and Kochava's shared static state, the Android
 * log and WorkManager. Scheduled work is found by the tag WorkManager gives each request, which is
 * the worker's class name.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.firebase.messaging.RemoteMessage;
import com.kochava.base.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private AppActivity app;
    private MyFirebaseMessaging service;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate has
        // already run when each test begins.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        service = Robolectric.setupService(MyFirebaseMessaging.class);
    }

    @Test
    public void launchInitialisesFreshchatAndKochava() {
        FreshchatConfig config = Freshchat.getInstance(app).config;
        assertEquals(List.of("msdk.freshchat.com", false, true, true), List.of(config.domain,
                config.cameraCaptureEnabled, config.gallerySelectionEnabled, config.responseExpectationEnabled));
        // The first JEETO line comes from the launch and carries the unread count, which is 0
        // here.
        assertEquals("获取未读消息0", ShadowLog.getLogsForTag("JEETO : ").get(0).msg);
        assertEquals("YOUR_KOCHAVA_APP_GUID", Tracker.configuration.appGuid);
        assertEquals(3, Tracker.configuration.logLevel);
    }

    @Test
    public void unreadCountIsLoggedOnEachCall() {
        FreshchatActivity.getUnreadmessages();
        // One line comes from the launch and one from this call, so every call logs again.
        assertEquals(2, ShadowLog.getLogsForTag("JEETO : ").size());
    }

    @Test
    public void setUserInfoSetsTheUser() throws Exception {
        FreshchatActivity.setUserInfo("Ravi", "Kumar", "ravi@mail.in", "9876543210");
        FreshchatUser user = Freshchat.getInstance(app).getUser();
        // The country code is not an argument: setUserInfo supplies "+91" itself.
        assertEquals(List.of("Ravi", "Kumar", "ravi@mail.in", "+91", "9876543210"),
                List.of(user.firstName, user.lastName, user.email, user.phoneCountryCode, user.phone));
    }

    @Test
    public void showConversationsSetsUserAndOpensFaq() {
        FreshchatActivity.showConversations("Asha", "Rao", "asha@mail.in", "9123456789");
        assertEquals("Asha", Freshchat.getInstance(app).getUser().firstName);
        // Robolectric records the FAQ screen as the next activity started from app.
        assertEquals(Freshchat.FaqActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendMessageTimesSendsTheEvent() {
        KovhavaActivity.sendMessageTimes("ignored");
        // Takes the last event, because the static list may also hold events sent earlier.
        Tracker.Event event = Tracker.events.get(Tracker.events.size() - 1);
        assertEquals(5, event.type);
        assertEquals("The Deep Dark Forest", event.name);
        // The argument never reaches the event: its name and custom values are fixed.
        assertEquals(Map.of("attempts", 3L, "score", 12000L), event.custom);
    }

    @Test
    public void attributionListenerReturnsNormallyOnEveryPayload() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // The payloads are valid JSON, a false attribution, an empty string and malformed JSON;
        // any exception from the listener fails the test.
        for (String attribution : List.of("{\"network_id\":\"42\"}", "{\"attribution\":\"false\"}", "", "{not json")) {
            Tracker.configuration.attributionUpdateListener.onAttributionUpdated(attribution);
        }
        // The real stream is put back before the check, so later output is not captured.
        System.setOut(out);
        // The expected text is everything the four calls printed together.
        assertEquals("Kochava----------444 \n\n\n", printed.toString());
    }

    private List<WorkInfo.State> myWork() throws Exception {
        // get() blocks until WorkManager answers; each state stands for one request tagged with
        // MyWorker's class name.
        return WorkManager.getInstance().getWorkInfosByTag(MyWorker.class.getName()).get().stream().map(WorkInfo::getState).toList();
    }

    @Test
    public void dataMessageRunsMyWorker() throws Exception {
        // A message that carries data is expected to enqueue MyWorker.
        service.onMessageReceived(new RemoteMessage("sender", Map.of("level", "3"), null));
        // The work runs off the test thread, so this polls up to 200 times, idling the main looper
        // and sleeping 20 ms each time (about four seconds), before the final check.
        for (int i = 0; i < 200 && !myWork().equals(List.of(WorkInfo.State.SUCCEEDED)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of(WorkInfo.State.SUCCEEDED), myWork());
    }

    @Test
    public void notificationIsShownAndMessageWithNeitherDoesNothing() throws Exception {
        List<WorkInfo.State> before = myWork();
        // With no data and no notification, no work is queued and nothing is posted.
        service.onMessageReceived(new RemoteMessage("sender", Map.of(), null));
        assertEquals(before, myWork());
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(0, notifications.size());
        // A notification body is expected to post one notification with a fixed channel and title
        // and the body as its text.
        service.onMessageReceived(new RemoteMessage("sender", Map.of(), "Table ready"));
        Notification notification = notifications.getNotification(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("FCM Message", shadowOf(notification).getContentTitle());
        assertEquals("Table ready", shadowOf(notification).getContentText());
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-1");
        assertEquals("Refreshed token: token-1", ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg);
    }
}
