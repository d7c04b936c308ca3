/*
 * Builds local notifications in pushNotification and holds them in a static list, posting none
 * until showNotifications. showNotifications posts all of them and then empties the list;
 * clearAllNotifyMsg cancels every notification this app has posted. restart empties the list and,
 * on Android 8 and later, creates the channel that builders use on those versions, so it should
 * run before anything is shown there.
 */
package com.eldavo.thirdplatform;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.baidu.sakurayatai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Local notifications: pushed ones are held while the game runs, shown when it pauses and cleared
 * when it resumes.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "local_notification";
    /**
     * The order of this list is the order of the pushes, and each entry's index becomes its
     * notification id when shown. The list is not synchronized.
     */
    private static final List<Notification> mHeldNotifications = new ArrayList<Notification>();

    private static NotificationManager getManager(Activity activity) {
        return (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void restart(Activity activity) {
        mHeldNotifications.clear();
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so calling restart again keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getManager(activity).createNotificationChannel(channel);
        }
    }

    public static void pushNotification(Activity activity, int icon, String title, String content, String ticker,
                                        String group, boolean autoCancel) {
        // The builder constructor that takes a channel id exists only from API 26; older versions
        // use the constructor without one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(activity, CHANNEL_ID) : new Notification.Builder(activity);
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setGroup(group)
                .setAutoCancel(autoCancel);
        // The notification is built now but not posted; nothing reaches the notification manager
        // until showNotifications.
        mHeldNotifications.add(builder.build());
    }

    public static void showNotifications(Activity activity) {
        NotificationManager manager = getManager(activity);
        // Ids are list positions, so every batch reuses ids from 0 upward. Two held notifications
        // post as ids 0 and 1, replacing any still-visible notifications that have those ids.
        for (int id = 0; id < mHeldNotifications.size(); ++id) {
            manager.notify(id, mHeldNotifications.get(id));
        }
        // Emptied after posting so that a later showNotifications does not post the same
        // notifications again.
        mHeldNotifications.clear();
    }

    public static void clearAllNotifyMsg(Activity activity) {
        getManager(activity).cancelAll();
    }
}
