/*
 * The home screen sets up the navigation drawer, loads a Facebook interstitial and a native ad,
 * and registers four notification alarms through NotificationEventReceiver. It wires one button to
 * SettingsActivity and another to the system live-wallpaper screen for MyLiveWallBeautifulNature.
 * If the interstitial reports an error, onError posts a StartApp ad on the shared handler with a
 * one-second delay. onDestroy cancels any such pending post and destroys both Facebook ads. When
 * the native ad loads, its listener inflates custom_nativead into the page and fills it from the
 * ad's metadata.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.bribebex.newyear.auto.wallpapers.Navigationdrawer.NavDrawerMainActivity;
import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.broadcastreceiver.NotificationEventReceiver;
import com.bribebex.newyear.auto.wallpapers.sevice.MyLiveWallBeautifulNature;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;

public class HomepgNatureLwp extends NavDrawerMainActivity implements InterstitialAdListener {
    private InterstitialAd interstitialAd_fb;
    /**
     * Placement ID passed to the InterstitialAd built in loadInterstitialAdFB.
     */
    public static final String innerstialIDFB = "YOUR_FB_HOME_INTERSTITIAL_PLACEMENT_ID";
    private LinearLayout adView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;
    private RelativeLayout nativeAdContainer;
    StartAppAd startAppAd;
    private LinearLayout set_as_btn, btn_settings;
    /**
     * The handler is bound to the main thread when the activity is constructed. It carries only
     * the delayed StartApp fallback, so onDestroy can clear every pending post with one call.
     */
    private final Handler handler = new Handler();

    /**
     * Each call builds a fresh interstitial and makes this activity its listener, so the onError,
     * onAdLoaded and interstitial callbacks below receive its outcome. It is called once, from
     * onCreate.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new InterstitialAd(this, innerstialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }

    @Override
    public void onDestroy() {
        // The ads are released and a pending StartApp fallback dropped before super.onDestroy().
        // The null checks cover teardown before onCreate reached the ads.
        handler.removeCallbacksAndMessages(null);
        if (interstitialAd_fb != null) {
            interstitialAd_fb.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the StartAppAd is built, because that StartAppAd
        // is later used by the onError fallback.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        setContentView(R.layout.hmpg_nature_lwp);
        startAppAd = new StartAppAd(this);
        navDrawerOnCreate();
        // Both Facebook requests start after setContentView, because the native ad's loaded
        // callback looks up nativead_lay_id1 in this layout.
        loadInterstitialAdFB();
        showNativeAd();
        // Four alarms are registered each time onCreate runs, including after recreation. Each has
        // a distinct first argument from 1 to 4, followed by a Calendar date and time fields.
        NotificationEventReceiver.setupAlarm(this,1, 31, Calendar.DECEMBER, 2016, 21, 2, 0);
        NotificationEventReceiver.setupAlarm(this,2, 31, Calendar.DECEMBER, 2016, 0, 0, 0);
        NotificationEventReceiver.setupAlarm(this,3, 1, Calendar.JANUARY, 2017, 6, 4, 0);
        NotificationEventReceiver.setupAlarm(this,4, 1, Calendar.JANUARY, 2017, 12, 0, 0);
        // Both views are assigned to LinearLayout fields, so the layout must declare these IDs as
        // LinearLayouts.
        set_as_btn = findViewById(R.id.btn_set_as_wallpaper);
        btn_settings = findViewById(R.id.btn_settings);

        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomepgNatureLwp.this, SettingsActivity.class);
                startActivity(i); // open preferences menus
            }
        });

        set_as_btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CHANGE_LIVE_WALLPAPER exists only from API 16, the first above
                // ICE_CREAM_SANDWICH_MR1, so older devices get the generic chooser instead.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    // The component names the service class MyLiveWallBeautifulNature in this
                    // package, which is what the system preview opens.
                    final ComponentName componentName = new ComponentName(HomepgNatureLwp.this, MyLiveWallBeautifulNature.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(intent);
                }
            }
        });


    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.informatin_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than information fall through and are still reported as handled by the final
        // return true.
        if (item.getItemId() == R.id.information) {
            Class mainActivity = null;
            try {
                // The target class is resolved by its fully qualified name at run time rather than
                // through a class literal.
                mainActivity = Class.forName("com.bribebex.newyear.auto.wallpapers.ui.InformationPageActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Intent i = new Intent(HomepgNatureLwp.this, mainActivity);
            startActivity(i); // open the information page
        }
        return true;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(TAG, "onError: " + adError);
        Log.d(TAG, "onError: adError.getErrorCode() " + adError.getErrorCode());
        Log.d(TAG, "onError: adError.getErrorMessage() " + adError.getErrorMessage());
        // Fall back to a StartApp ad when the Facebook interstitial fails.
        handler.postDelayed(new Runnable() {
            public void run() {
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        }, 1000);

        // Ad error callback

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    /**
     * Creates the native ad and attaches a listener that builds its view only once the ad has
     * loaded. It is called once, from onCreate, and the ad is destroyed in onDestroy.
     */
    private void showNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_FB_HOME_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {


            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                error.getErrorCode();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (ad != nativeAd || HomepgNatureLwp.this == null) {
                    return;
                }


                nativeAdContainer = findViewById(R.id.nativead_lay_id1);

// Inflate the Ad view.
                LayoutInflater inflater = LayoutInflater.from(HomepgNatureLwp.this);
                // The container is passed as the parent only for layout parameters; with
                // attachToRoot false, the explicit addView on the next line attaches it.
                adView = (LinearLayout) inflater.inflate(R.layout.custom_nativead, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

// Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdTitle.setText(nativeAd.getAdTitle());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon image is downloaded and set on the ImageView by the library.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                nativeAd.getAdCoverImage();

                // The MediaView renders the ad's main media from the same NativeAd.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                if (adChoicesView == null) {

                    adChoicesView = new AdChoicesView(HomepgNatureLwp.this, nativeAd);
                    adView.addView(adChoicesView, 0);
                }
// Register the whole ad view to listen for clicks.
                nativeAd.registerViewForInteraction(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });

        // Request an ad
        nativeAd.loadAd();


    }
}
