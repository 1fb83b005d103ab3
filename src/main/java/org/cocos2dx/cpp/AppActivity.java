/*
 * Activity holding the preference key that stores the next reminder time.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class AppActivity extends Activity {
	public static final String NEXT_NOTIFICATION_TIME_KEY = "next_notification_time";
}
