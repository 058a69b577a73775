/*
 * Posts local notifications on the "NEWS" channel from a title, a message and an optional link.
 * With a link, tapping opens HomeActivity with the link as data and the source type, source id and
 * location id as extras. A static counter gives each notification its own id and request code.
 */
package com.albelix.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.albelix.home.HomeActivity;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.utils.EventSourceType;

/*
 * local notifications (beacon messages) on the "NEWS" channel; a tap opens the message's link in the app
 */
public class NotificationManager {

    /**
     * Shared by every call and bumped once per notification. It starts again at 1 when the process
     * restarts.
     */
    private static int nextId = 1;

    public static void sendNotification(String title, String message, String url, EventSourceType sourceType, String sourceId,
                                        String notificationScope, String locationId) {
        Context context = App.instance();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NEWS")
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        // A null or empty url gives a notification with no tap target; auto-cancel still dismisses
        // it when tapped.
        if (url != null && url.length() > 0) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("sourceType", sourceType.getValue());
            intent.putExtra("sourceId", sourceId);
            intent.putExtra("locationId", locationId);
            // The counter is also the request code, so each notification keeps its own
            // PendingIntent. With one shared code, FLAG_UPDATE_CURRENT would overwrite the extras
            // of earlier notifications.
            builder.setContentIntent(PendingIntent.getActivity(context, nextId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The same value serves as request code and notification id, and is incremented only after
        // posting. For example, the third call uses 3 for both, and the next call gets 4.
        NotificationManagerCompat.from(context).notify(nextId++, builder.build());
    }
}
