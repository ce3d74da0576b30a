/*
 * Tests the home page under Robolectric. The toolbar button opens the drawer with its two rows,
 * those rows and the information menu item start the expected activities, and the native ad slot
 * is filled only when an ad is served.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.sevice.MyLiveWallBeautifulNature;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomepgNatureLwpTest {

    @Test
    public void toolbarButtonOpensTheDrawerWithTheTwoRows() {
        HomepgNatureLwp activity = Robolectric.buildActivity(HomepgNatureLwp.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        ArrayList<View> button = new ArrayList<>();
        // The closed drawer's toggle gives the toolbar's navigation button the drawer_open
        // description, so the button is found by that text.
        activity.findViewById(R.id.toolbar).findViewsWithText(button, activity.getString(R.string.drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        // The drawer slides with a scroller, and nothing draws frames here. Calling computeScroll
        // and moving the clock 20 ms, fifty times, covers a second of animation.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // isDrawerOpen needs the drawer's own child view, which is taken here as the parent of the
        // row.
        View rows = (View) activity.findViewById(R.id.btn_set_as_wallpaper).getParent();
        assertTrue(drawer.isDrawerOpen(rows));
        // Both rows must sit in that same drawer panel.
        assertEquals(rows, activity.findViewById(R.id.btn_settings).getParent());
    }

    @Test
    public void setAsWallpaperPreselectsThisAppsService() {
        Activity activity = Robolectric.buildActivity(HomepgNatureLwp.class).setup().get();
        activity.findViewById(R.id.btn_set_as_wallpaper).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The test expects the live wallpaper picker, opened with this app's service already
        // selected.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, MyLiveWallBeautifulNature.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void settingsRowAndInformationItemOpenTheirPages() {
        Activity activity = Robolectric.buildActivity(HomepgNatureLwp.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadow.clickMenuItem(R.id.information));
        assertEquals(InformationPageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void servedNativeAdFillsItsPlaceAndNoAdLeavesItEmpty() {
        // Both pages hold the native ad slot under the same id, so the same checks run for each.
        for (Class<? extends Activity> page : new Class[]{HomepgNatureLwp.class, SettingsActivity.class}) {
            ViewGroup empty = Robolectric.buildActivity(page).setup().get().findViewById(R.id.nativead_lay_id1);
            // Lets NativeAd post its answer. With adForTests null, that answer is onError, and the
            // slot must stay empty.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, empty.getChildCount());

            // loadAd reads adForTests when it is called, so the ad has to be set before the page
            // is built. The order is title, social context, call to action.
            NativeAd.adForTests = new String[]{"Snow globes", "12 friends like this", "Install"};
            ViewGroup place = Robolectric.buildActivity(page).setup().get().findViewById(R.id.nativead_lay_id1);
            shadowOf(Looper.getMainLooper()).idle();
            // One child: the single view that shows the served ad.
            assertEquals(1, place.getChildCount());
            assertEquals("Snow globes", ((TextView) place.findViewById(R.id.native_ad_title)).getText().toString());
            assertEquals("12 friends like this", ((TextView) place.findViewById(R.id.native_ad_social_context)).getText().toString());
            assertEquals("Install", ((TextView) place.findViewById(R.id.native_ad_call_to_action)).getText().toString());
            // Cleared, so that later pages and tests get no fill.
            NativeAd.adForTests = null;
        }
    }
}
