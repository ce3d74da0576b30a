/*
 * Starts the home page under Robolectric and checks the alarms it expects to be scheduled: exactly
 * four, at fixed New Year times. It then fires one of them and checks the posted notification's
 * title and target.
 */
package com.bribebex.newyear.auto.wallpapers.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.ui.HomepgNatureLwp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationEventReceiverTest {

    @Test
    public void homePageSetsFourAlarmsAndOnePostsANotificationThatOpensTheHomePage() throws Exception {
        HomepgNatureLwp activity = Robolectric.buildActivity(HomepgNatureLwp.class).setup().get();
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            times.add(alarm.getTriggerAtMs());
        }
        // The order of the scheduled alarms is not part of the check, so the trigger times are
        // sorted into natural order before they are compared.
        times.sort(null);
        // The expected times use GregorianCalendar in the default time zone, as setupAlarm does,
        // so the check holds in any zone.
        assertEquals(Arrays.asList(
                new GregorianCalendar(2016, Calendar.DECEMBER, 31, 0, 0, 0).getTimeInMillis(),
                new GregorianCalendar(2016, Calendar.DECEMBER, 31, 21, 2, 0).getTimeInMillis(),
                new GregorianCalendar(2017, Calendar.JANUARY, 1, 6, 4, 0).getTimeInMillis(),
                new GregorianCalendar(2017, Calendar.JANUARY, 1, 12, 0, 0).getTimeInMillis()), times);

        // The PendingIntent is sent directly instead of moving the clock forward. Any of the four
        // would do, since onReceive ignores which alarm fired.
        alarms.get(0).operation.send();
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // All notifications share one id, so this is the only one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // Reads the intent held inside the content PendingIntent, which must name the home page.
        assertEquals(HomepgNatureLwp.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
