/*
 * Opens this app's system notification settings screen and reports whether the user allows its
 * notifications; both static methods keep no state.
 */
package com.welsanix.nativelib.notificationsettings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSettings {

	public static void openNotificationSettings(Context context) {
		Log.e("NOT::", "openNotificationSettings called!");

		try {
			Intent intent = new Intent();
			intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
			// Starting an activity from a non-activity Context needs NEW_TASK, so this flag lets
			// any Context work.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		catch(Exception e){
			// Any failure to start settings is logged and swallowed, so callers get no error.
			Log.e("NOT::", "EXCEPTION opening notification settings  : " + e.getLocalizedMessage());

		}
	}

	public static String areNotificationsEnabled(Context context) {
		Log.e("NOT::", "areNotificationsEnabled called!");
		boolean res = NotificationManagerCompat.from(context).areNotificationsEnabled();
		Log.e("NOT::", "Called Notification enabled from Native  : " + res);

		// Returned as the text "true" or "false".
		return Boolean.toString(res);
	}

}
