/*
 * A live wallpaper service that shows one of three drawables stretched over the screen and moves
 * to the next on a main-thread timer while the wallpaper is visible. The engine takes the interval
 * from the preferences SettingsActivity saves, and reads them again only when newTimeSelected is
 * set. Each tick advances the index, draws, and posts the next tick. Hiding the wallpaper cancels
 * the pending tick, and showing it starts a full interval again.
 */
package com.bribebex.newyear.auto.wallpapers.sevice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bribebex.newyear.auto.wallpapers.R;

public class MyLiveWallBeautifulNature extends WallpaperService {
    /** Set by SettingsActivity when a new interval is saved; the engine reads it and clears it. */
    public static boolean newTimeSelected = false;

    private static final int[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3};

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /** The interval saved by SettingsActivity, in milliseconds. */
    private long readTime() {
        // The interval is stored as a string, such as "5000". A missing key gives 1000 ms, and
        // text that is not a number makes parseLong throw NumberFormatException.
        return Long.parseLong(getSharedPreferences("SharedPrefernce" + getString(R.string.app_name), MODE_PRIVATE)
                .getString("Time", "1000"));
    }

    class WallpaperEngine extends Engine {
        /**
         * Ticks are posted to the main looper, so they run on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable next = new Runnable() {
            public void run() {
                // With three images the index goes 0, 1, 2, 0.
                current = (current + 1) % WALLPAPERS.length;
                draw();
                schedule();
            }
        };
        /**
         * The field initialiser reads the interval once, when the engine is built. After that,
         * only schedule reads it again.
         */
        private long interval = readTime();
        /**
         * Starts at 0, so the first drawable shows first.
         */
        private int current;
        private boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                draw();
            }
            // This also runs when the wallpaper is hidden, to cancel the pending tick. Time spent
            // hidden does not count toward the next change.
            schedule();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // The surface's size may have changed, so the image is stretched again to fit it.
            draw();
        }

        @Override
        public void onDestroy() {
            visible = false;
            handler.removeCallbacks(next);
            super.onDestroy();
        }

        /** Restarts the timer while visible, with the new interval if one was chosen. */
        private void schedule() {
            // The flag is checked only here, so a new interval takes effect when the next tick or
            // visibility change comes, not while a tick with the old interval is still pending.
            if (newTimeSelected) {
                newTimeSelected = false;
                interval = readTime();
            }
            // Removing the pending tick first keeps repeated visible calls from running two
            // timers.
            handler.removeCallbacks(next);
            if (visible) {
                handler.postDelayed(next, interval);
            }
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas gives null while the surface cannot be drawn on, and then this frame is
            // skipped.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    drawWallpaper(canvas);
                } finally {
                    // The canvas is posted even if drawing throws, so that the surface does not
                    // stay locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /** Draws the current image scaled to the whole canvas. */
        void drawWallpaper(Canvas canvas) {
            // The image is decoded again on every draw and recycled after it, so no bitmap is kept
            // between frames.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WALLPAPERS[current]);
            // A null source rectangle takes the whole bitmap, and the destination stretches it to
            // the canvas without keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            bitmap.recycle();
        }
    }
}
