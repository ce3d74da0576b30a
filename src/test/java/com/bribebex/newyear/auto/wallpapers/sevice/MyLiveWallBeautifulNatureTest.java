/*
 * Drives the wallpaper engine under Robolectric with native graphics, and tells which image is
 * current by reading one pixel. It moves the paused main looper's clock forward to test the timer
 * and its pause while hidden.
 */
package com.bribebex.newyear.auto.wallpapers.sevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyLiveWallBeautifulNatureTest {
    /**
     * The pixel colour expected from each of the three wallpapers, in the order they are shown.
     */
    private static final int FIRST = 0xFF0D1B4A, SECOND = 0xFFC62828, THIRD = 0xFF2E7D32;

    private MyLiveWallBeautifulNature.WallpaperEngine engine;

    @Before
    public void saveFiveSecondsAndStartTheEngine() {
        MyLiveWallBeautifulNature service = Robolectric.setupService(MyLiveWallBeautifulNature.class);
        service.getSharedPreferences("SharedPrefernce" + service.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putString("Time", "5000").commit();
        engine = (MyLiveWallBeautifulNature.WallpaperEngine) service.onCreateEngine();
        // This draws the first image and posts the first tick 5000 ms later.
        engine.onVisibilityChanged(true);
    }

    @Test
    public void imageChangesEveryIntervalOnlyWhileVisible() {
        assertEquals(FIRST, colour());
        // Up to 4999 ms nothing changes, and the tick comes at exactly 5000.
        idleFor(4999);
        assertEquals(FIRST, colour());
        idleFor(1);
        assertEquals(SECOND, colour());

        engine.onVisibilityChanged(false);
        // While hidden, no tick is pending, so even a minute leaves the image as it was.
        idleFor(60000);
        assertEquals(SECOND, colour());
        engine.onVisibilityChanged(true);
        // After the wallpaper shows again, a full 5000 ms passes before the third image appears,
        // and the next tick wraps around to the first.
        idleFor(5000);
        assertEquals(THIRD, colour());
        idleFor(5000);
        assertEquals(FIRST, colour());
    }

    @Test
    public void engineTakesUpTheIntervalChosenInSettings() {
        // Hiding cancels the running timer, so the next show reads the new interval at once.
        engine.onVisibilityChanged(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.displayAllTimingsLinearLayout).performClick();
        // Going by the 1000 ms check below, item 0 is the one-second interval.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);

        engine.onVisibilityChanged(true);
        // schedule has read the new interval and cleared the flag.
        assertFalse(MyLiveWallBeautifulNature.newTimeSelected);
        idleFor(1000);
        assertEquals(SECOND, colour());
    }

    private int colour() {
        // drawWallpaper stretches the whole image over this small bitmap, and (2, 3) is a pixel
        // near its centre. Drawing here does not change the current index.
        Bitmap bitmap = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888);
        engine.drawWallpaper(new Canvas(bitmap));
        return bitmap.getPixel(2, 3);
    }

    private static void idleFor(long millis) {
        // Runs every main-thread task that falls due within that many milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
