/*
 * The information page shows instruction text, a Facebook banner in the fbadd_1 container, and a
 * button that starts HomepgNatureLwp. It also loads a Facebook interstitial with this activity as
 * listener. If that interstitial errors, a StartApp ad is shown after one second through the
 * shared handler. onDestroy cancels that pending post and destroys both the interstitial and the
 * banner.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.bribebex.newyear.auto.wallpapers.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class InformationPageActivity extends Activity implements InterstitialAdListener {
    private InterstitialAd interstitialAd_fb;
    public static final String innerstialIDFB = "YOUR_FB_INFO_INTERSTITIAL_PLACEMENT_ID";
    public static final String bannerIDFB = "YOUR_FB_INFO_BANNER_PLACEMENT_ID";
    private TextView text_instruct;
    private LinearLayout enter_layout;
    StartAppAd startAppAd;
    AdView adViewFB;
    /**
     * The handler is used only for the delayed StartApp fallback in onError, so onDestroy can drop
     * it with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    /**
     * Builds a new interstitial each call and registers this activity as its listener; it is
     * called once, from onCreate.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new InterstitialAd(this, innerstialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }

    @Override
    public void onDestroy() {
        // Both the interstitial and the banner are released, and a pending StartApp fallback
        // dropped, before super.onDestroy(). Either ad may be null if onCreate did not get that far.
        handler.removeCallbacksAndMessages(null);
        if (interstitialAd_fb != null) {
            interstitialAd_fb.destroy();
        }
        if (adViewFB != null) {
            adViewFB.destroy();
        }


        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //enabling or displaying of startapp add here
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        setContentView(R.layout.information_pg_nature_lwp);

        startAppAd = new StartAppAd(this);

        // The StartAppAd is created before the interstitial request, so it already exists if
        // onError fires.
        loadInterstitialAdFB();
        // Instantiate an AdView view
        adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        RelativeLayout adContainer = findViewById(R.id.fbadd_1);
        // Add the ad view to your activity layout
        adContainer.addView(adViewFB);
        // Request an ad
        adViewFB.loadAd();
        text_instruct = findViewById(R.id.text_inst_id);
        enter_layout = findViewById(R.id.button_enter_lwp_id);
        // The instruction text is set in code, replacing anything the layout gives text_inst_id.
        text_instruct.setText("\n\n\ufffd This wallpaper will make you feel relaxed.\n\n" +
                "\ufffd Set it as Wallpaper.\n\n" +
                "\ufffd The screen will change automatically.\n\n" +
                "\ufffd Makes your screen more beautiful.\n\n" +
                "\ufffd Provides customizable time interval");

        enter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts another HomepgNatureLwp; this activity stays on the back stack.
                Intent intent = new Intent(getApplicationContext(), HomepgNatureLwp.class);
                startActivity(intent);
            }
        });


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

        // After one second, a StartApp ad is shown and another one is requested. This runs once
        // per interstitial error.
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


}
