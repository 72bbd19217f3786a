package com.selrorel.memorygame;

import a.b.e.a.a_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.x;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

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
    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setData(Uri.parse(url));
    // Request code 0 with FLAG_ONE_SHOT, so the pending intent can be sent once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    x.d_2 notificationBuilder = new x.d_2(this);
    notificationBuilder.c(title);
    notificationBuilder.a(a_2
        .a(getApplicationContext(), R.color.main_background));
    notificationBuilder.c(R.drawable.ic_stat_brain);
    notificationBuilder.b(title);
    notificationBuilder.a(message);
    notificationBuilder.a(pendingIntent);
    notificationBuilder.a(true);
    notificationBuilder.a(uri);
    Notification notification = notificationBuilder.a();
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // The fixed id 0 makes each new notification replace the previous one.
    notificationManager.notify(0, notification);
  }

  @Override
  public void a(c_2 message) {
    // Messages with an empty data payload produce no notification.
    if (message.b().size() > 0) {
      Map<String, String> payload = message.b();
      String title = null;
      String messageText = null;
      String url = null;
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
