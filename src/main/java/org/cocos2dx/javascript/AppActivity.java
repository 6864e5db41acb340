/*
 * Once the superclass's onCreate has run, hands this activity first to FreshchatActivity and then
 * to KovhavaActivity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FreshchatActivity.create().onCreate(this);
        KovhavaActivity.create().onCreate(this);
    }
}
