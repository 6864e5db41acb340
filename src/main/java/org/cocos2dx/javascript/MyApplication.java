/*
 * Initialises WorkManager with a default Configuration when the application starts. The
 * isInitialized check skips this if WorkManager is already set up, because initialising it a
 * second time throws.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // For WorkManager.getInstance() without a context.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
    }
}
