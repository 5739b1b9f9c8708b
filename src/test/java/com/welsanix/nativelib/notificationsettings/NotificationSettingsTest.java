/*
 * Checks NotificationSettings from an Application context. openNotificationSettings must start the
 * app-notification settings screen for this package, and areNotificationsEnabled must follow the
 * NotificationManager's switch.
 */
package com.welsanix.nativelib.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensThisAppsNotificationSettings() {
        NotificationSettings.openNotificationSettings(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The flags must be exactly NEW_TASK, which a start from a context that is not an Activity
        // needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void answersWhetherNotificationsAreEnabled() {
        // Answers are the strings "true" and "false", and Robolectric starts with notifications
        // on.
        assertEquals("true", NotificationSettings.areNotificationsEnabled(app));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("false", NotificationSettings.areNotificationsEnabled(app));
    }
}
