/*
 * Posts a reminder notification at most once per hour, however often the broadcast that reaches
 * onReceive arrives. The current time in seconds is compared with a next-notification time stored
 * through APOUtil under a key defined in AppActivity. Once that time has passed, the stored time
 * moves one hour ahead before sendNotification posts a notice that opens AppActivity when tapped.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.apponly.apponly_lib.APOUtil;
import com.piano.yandel1.R;

public class CustomActionReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context ctx, Intent intent) {
        int nextNotificationTime = APOUtil.getIntByKey(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY);
        
        int curTime = (int)(System.currentTimeMillis() / 1000);
        
        // The test is strict, so with a stored 1000 a broadcast at second 1000 posts nothing,
        // while one at 1001 posts and stores 4601.
        if (curTime > nextNotificationTime)
        {
        	final int oneHour = 3600;
        	APOUtil.setValue(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY, curTime + oneHour);
        	sendNotification(ctx);
        }
	}
	
	private void sendNotification(Context ctx)
	{
		Bitmap btm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon);
		
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(ctx)
		        .setSmallIcon(R.drawable.icon)
		        .setContentTitle(ctx.getString(R.string.app_name))
		        .setContentText("Play fun games, have a good day!");
		
		mBuilder.setTicker("it's time to relax quotes.");
		
		mBuilder.setLargeIcon(btm);
		
		// Automatically cancel Notification when clicked on
		mBuilder.setAutoCancel(true);
		
		// Creates an Intent for the Activity
		Intent resultIntent = new Intent(ctx, AppActivity.class);

		// Request code 0 with FLAG_UPDATE_CURRENT makes each post reuse and update one
		// PendingIntent rather than add new ones.
		PendingIntent resultPendingIntent =
		        PendingIntent.getActivity(
		        ctx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);

		// Sets an ID for the notification
		int mNotificationId = 0;
		// Gets an instance of the NotificationManager service
		NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		mNotificationManager.notify(mNotificationId, mBuilder.build());
	}
}
