/*
 * Robolectric test that opens the activity from the package launch intent, simulates a screen
 * unlock and checks the posted reminder, its stored next time and its tap action.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.apponly.apponly_lib.APOUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CustomActionReceiverTest {
	Application app = RuntimeEnvironment.getApplication();

	Notification unlock() {
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// Idling the main looper delivers the broadcast before notification id 0 is read.
		shadowOf(app.getMainLooper()).idle();
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
	}

	@Test
	public void launcherStartsAppAndUnlockPostsHourlyReminderThatOpensIt() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals("Piano", Robolectric.buildActivity(AppActivity.class, launch).setup().get().getTitle());
		// Seconds, matching the stored reminder time.
		int now = (int) (System.currentTimeMillis() / 1000);
		Notification reminder = unlock();
		assertEquals("Piano", shadowOf(reminder).getContentTitle());
		assertNotNull(reminder.getLargeIcon());
		// The delta of 2 allows for time passing before the broadcast runs; now 1000 expects about
		// 4600.
		assertEquals(now + 3600, APOUtil.getIntByKey(app, AppActivity.NEXT_NOTIFICATION_TIME_KEY), 2);
		// A second unlock must leave the same notification in place.
		assertSame(reminder, unlock());
		reminder.contentIntent.send();
		assertEquals(launch.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
	}
}
