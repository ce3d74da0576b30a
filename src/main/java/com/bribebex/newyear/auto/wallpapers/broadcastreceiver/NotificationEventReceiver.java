/*
 * Schedules wake-up alarms at given local times and, when one fires, posts a notification that
 * opens the home page. setupAlarm makes this receiver the alarm's target. onReceive does not look
 * at which alarm fired and always posts under the same id, so a later alarm replaces a
 * notification that is still showing.
 */
package com.bribebex.newyear.auto.wallpapers.broadcastreceiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.ui.HomepgNatureLwp;

import java.util.GregorianCalendar;

public class NotificationEventReceiver extends BroadcastReceiver {
    private static final int NOTIFICATION_ID = 1;

    /**
     * Sets an alarm at that local date and time (month counted from 0, as Calendar counts it).
     * The alarm id is the PendingIntent's request code, so alarms with other ids don't replace it.
     */
    public static void setupAlarm(Context context, int id, int day, int month, int year,
                                  int hour, int minute, int second) {
        // The arguments come in day, month, year order but go to the constructor as year, month,
        // day, in the default time zone: (31, 11, 2016, 21, 2, 0) gives 31 December 2016, 21:02:00
        // local. The calendar is lenient, so month 12 rolls into January of the next year.
        long time = new GregorianCalendar(year, month, day, hour, minute, second).getTimeInMillis();
        Intent intent = new Intent(context, NotificationEventReceiver.class);
        // With the same id, FLAG_UPDATE_CURRENT reuses the existing PendingIntent, and set then
        // replaces that alarm's earlier time.
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device. A time already past fires at
        // once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, operation);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent home = new Intent(context, HomepgNatureLwp.class);
        // Request code 0 and FLAG_UPDATE_CURRENT make every notification share one PendingIntent
        // to the home page.
        PendingIntent open = PendingIntent.getActivity(context, 0, home, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.star_big_on)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.new_year_message))
                .setContentIntent(open)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
