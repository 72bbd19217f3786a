package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/** Stand-in for the support library's notification compat: d_2 is a builder on the platform's. */
public class x {

  public static class d_2 {
    private final Notification.Builder builder;

    public d_2(Context context) {
      builder = new Notification.Builder(context);
    }

    public d_2 c(CharSequence ticker) {
      builder.setTicker(ticker);
      return this;
    }

    public d_2 a(int color) {
      builder.setColor(color);
      return this;
    }

    public d_2 c(int smallIcon) {
      builder.setSmallIcon(smallIcon);
      return this;
    }

    public d_2 b(CharSequence title) {
      builder.setContentTitle(title);
      return this;
    }

    public d_2 a(CharSequence text) {
      builder.setContentText(text);
      return this;
    }

    public d_2 a(PendingIntent intent) {
      builder.setContentIntent(intent);
      return this;
    }

    public d_2 a(boolean autoCancel) {
      builder.setAutoCancel(autoCancel);
      return this;
    }

    public d_2 a(Uri sound) {
      builder.setSound(sound);
      return this;
    }

    public Notification a() {
      return builder.build();
    }
  }
}
