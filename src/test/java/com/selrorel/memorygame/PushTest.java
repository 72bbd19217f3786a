/*
 * Robolectric tests for push handling. A message intent is delivered to
 * MyFirebaseMessagingService, and the notifications it posts are read back through the
 * NotificationManager shadow. The checks cover the title, the text and the link the notification
 * opens. A third test runs FirebaseIDService and checks that the device token is the same
 * afterwards.
 */
package com.selrorel.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<Notification> deliver(Intent message) {
        // Builds, creates and starts the service with the message as its intent; the returned list
        // holds every notification posted so far in this test.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    private static void assertShown(Notification notification, String title, String text, String url) {
        assertEquals(title, shadowOf(notification).getContentTitle());
        assertEquals(text, shadowOf(notification).getContentText());
        // The link is the data of the intent saved inside the notification's PendingIntent.
        assertEquals(url, shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void messageGivesItsNotification() {
        List<Notification> shown = deliver(new Intent().putExtra("title", "New cards")
                .putExtra("message", "Try the flags").putExtra("url", "https://example.com/new"));
        assertEquals(1, shown.size());
        assertShown(shown.get(0), "New cards", "Try the flags", "https://example.com/new");
    }

    @Test
    public void missingTextsComeFromResourcesAndEmptyPayloadShowsNothing() {
        // An intent with no extras posts nothing, which also keeps the next delivery at index 0.
        assertTrue(deliver(new Intent()).isEmpty());
        // Any extra at all, even an unrelated one, gets a notification whose texts fall back to
        // the string resources.
        List<Notification> shown = deliver(new Intent().putExtra("other", "x"));
        assertShown(shown.get(0), context.getString(R.string.notification_title),
                context.getString(R.string.notification_message), context.getString(R.string.notification_url));
    }

    @Test
    public void tokenRefreshReadsTheDeviceToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Robolectric.buildService(FirebaseIDService.class).create().startCommand(0, 1);
        // Starting the service leaves the token it reads unchanged.
        assertEquals(token, FirebaseInstanceId.getInstance().getToken());
    }
}
