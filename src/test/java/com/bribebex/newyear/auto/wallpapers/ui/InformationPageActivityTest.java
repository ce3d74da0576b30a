/*
 * Tests the information page, the app's launcher activity: its instructions, its banner, its enter
 * button, and the fallback that shows a StartApp ad one second after an interstitial fails there
 * or on the home page. StartAppAd's showAd leaves only a log line, so the test reads the log.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.newyear.auto.wallpapers.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InformationPageActivityTest {

    @Test
    public void launcherShowsTheInstructionsAndEnterOpensTheHomePage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Proves through the manifest that this page is the one the launcher opens.
        assertEquals(InformationPageActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(InformationPageActivity.class, launch).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.text_inst_id)).getText().toString().contains("Set it as Wallpaper"));
        // The banner must be the first child of the fbadd_1 container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.fbadd_1)).getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.button_enter_lwp_id).performClick();
        assertEquals(HomepgNatureLwp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialErrorShowsTheStartAppAdOneSecondLater() {
        // Both pages are expected to handle a failed interstitial in the same way.
        for (Class<? extends Activity> page : new Class[]{InformationPageActivity.class, HomepgNatureLwp.class}) {
            ShadowLog.clear();
            // The interstitial stand-in answers onError while the page starts.
            InterstitialAdListener listener = (InterstitialAdListener) Robolectric.buildActivity(page).setup().get();
            // The onError posted by the interstitial's loadAd at start must lead to showAd within
            // one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(page.getName(), shownStartAppAd());

            // The log is cleared so that only a showAd from the direct onError below counts.
            ShadowLog.clear();
            listener.onError(null, AdError.NO_FILL);
            // Nothing at 999 ms and the ad at 1000 ms pins the delay to exactly one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertFalse(page.getName(), shownStartAppAd());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(page.getName(), shownStartAppAd());
        }
    }

    /**
     * Matches only showAd lines, so the loadAd log lines from StartAppAd do not count.
     */
    private static boolean shownStartAppAd() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
            if (item.msg.startsWith("showAd")) {
                return true;
            }
        }
        return false;
    }
}
