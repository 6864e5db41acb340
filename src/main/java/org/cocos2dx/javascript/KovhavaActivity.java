/*
 * Configures the Kochava tracker for the game's AppActivity and sends a fixed custom event.
 * onCreate stores the activity statically, then passes its application context, an app GUID, a log
 * level and an attribution listener to Tracker.configure. The listener parses the attribution JSON
 * and reads network_id only when the attribution field is not the string false.
 */
package org.cocos2dx.javascript;

import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class KovhavaActivity {
   public static KovhavaActivity create() {
        return new KovhavaActivity();
    }
    private static AppActivity app;
    public static void sendMessageTimes(String message) {
        // Each call sends the same event, because the name and the attempts and score values are
        // all constants.
        Tracker.sendEvent(new Tracker.Event(5)
                .setName("The Deep Dark Forest")
                .addCustom("attempts", 3L)
                .addCustom("score", 12000L)
        );
    }
    protected void onCreate(AppActivity app) {
        KovhavaActivity.app = app;
        System.out.println("Kochava----------000");
        // Configuration needs a Context, which is why app is assigned on the line above.
        Tracker.configure(new Tracker.Configuration(KovhavaActivity.app.getApplicationContext())

                // Pass in the AppGUID of this app
                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
                // Configure log level
                .setLogLevel(3)

                // Configure an attribution callback.
                .setAttributionUpdateListener(new AttributionUpdateListener() {
                    @Override
                    public void onAttributionUpdated(final String attribution) {
                        // An empty attribution string skips parsing entirely, so new JSONObject
                        // never sees it.
                        if (!attribution.isEmpty()) {
                            try {
                                final JSONObject jsonObject = new JSONObject(attribution);
                                // optString returns the empty default when the key is absent. A
                                // missing attribution key therefore counts as not false, and
                                // network_id is still read.
                                final String attributionStatus = jsonObject.optString("attribution", "");
                                String networkId = "";
                                if (!"false".equals(attributionStatus) ) {
                                    networkId = jsonObject.optString("network_id");
                                }
                            } catch (final JSONException e) {
                               // Malformed JSON is only printed, and the listener does not
                               // rethrow.
                               System.out.println("Kochava----------444"+" \n\n");
                            }
                        }
                    }
                })
        );
    }
}
