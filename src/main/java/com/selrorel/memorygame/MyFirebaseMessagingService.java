/*
 * Turns data messages from Firebase Cloud Messaging into a system notification that opens a URL
 * when tapped. onMessageReceived pulls title, message and url out of the data map and passes them
 * to showNotification. showNotification fills each missing value from a string resource, then
 * builds and posts the notification.
 */
package com.selrorel.memorygame;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * Title, message and url come from the payload, each falling back to a resource when null.
   */
  private void showNotification(String title, String message, String url) {
    if (title == null) {
      title = getString(R.string.notification_title);
    }
    if (message == null) {
      message = getString(R.string.notification_message);
    }
    if (url == null) {
      url = getString(R.string.notification_url);
    }
    // The notification uses the device's default notification sound.
    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setData(Uri.parse(url));
    // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    Notification.Builder notificationBuilder = new Notification.Builder(this);
    notificationBuilder.setTicker(title);
    // Context.getColor(int) exists only from API level 23.
    notificationBuilder.setColor(getApplicationContext()
        .getColor(R.color.main_background));
    notificationBuilder.setSmallIcon(R.drawable.ic_stat_brain);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(message);
    notificationBuilder.setContentIntent(pendingIntent);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setSound(uri);
    Notification notification = notificationBuilder.build();
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // The fixed id 0 makes each new notification replace any earlier one still shown.
    notificationManager.notify(0, notification);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    // A message with an empty data map produces no notification here.
    if (message.getData().size() > 0) {
      Map<String, String> payload = message.getData();
      String title = null;
      String messageText = null;
      String url = null;
      // A key absent from the payload leaves its value null, and showNotification then uses the
      // resource default.
      if (payload.containsKey("title")) {
        title = payload.get("title");
      }
      if (payload.containsKey("message")) {
        messageText = payload.get("message");
      }
      if (payload.containsKey("url")) {
        url = payload.get("url");
      }
      showNotification(title, messageText, url);
    }
  }
}
