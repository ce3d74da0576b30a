/*
 * The settings screen shows a Facebook native ad, offers up navigation, and lets the user pick an
 * interval from a single-choice dialog. The choice is saved as a millisecond string under the key
 * "Time" in the private preferences file named "SharedPrefernce" plus the app_name string. After
 * saving, it sets the static flag newTimeSelected on MyLiveWallBeautifulNature. The dialog reads
 * the same key to preselect the saved entry, so the read and write must use the same file name and
 * key.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.sevice.MyLiveWallBeautifulNature;

public class SettingsActivity extends AppCompatActivity {
    private AdChoicesView adChoicesView;
    private LinearLayout adView;
    private NativeAd nativeAd;
    private RelativeLayout nativeAdContainer;

    @Override
    public void onDestroy() {
        // The null check covers destruction before showNativeAd assigned the ad.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The native ad is requested before the rest of the screen is wired; its loaded callback
        // needs the layout set on the previous line.
        showNativeAd();
        // The up arrow shown here is handled in onOptionsItemSelected, where android.R.id.home
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout displayAllTimings = findViewById(R.id.displayAllTimingsLinearLayout);
        // Labels are index-aligned with TimeInMillsStringArray below, so both arrays must keep the
        // same length and order. For example, index 6 is "1 min" and "60000".
        final String[] stringsAllTimmings = {"1sec", "5sec", "10 sec", "15 sec", "20 sec", "30 sec", "1 min", "5 min", "10 min", "30 min", "1 hour", "12 hours", "24 hours"};
        displayAllTimings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When nothing is saved yet, "1000" is used, which matches index 0, "1sec".
                String Time = getSharedPreferences("SharedPrefernce" + (getResources().getString(R.string.app_name)), MODE_PRIVATE).getString("Time", "1000");
                String[] TimeInMillsStringArray = {"1000", "5000", "10000", "15000", "20000", "30000", "60000", "300000", "600000", "1800000", "3600000", "43200000", "86400000"};
                int default_selected_value = 0;//index
                // A linear search counts entries until the stored value matches. For "300000", it
                // breaks at index 7, so "5 min" is preselected. A value missing from the array
                // leaves the index at 13, the array length.
                for (String timeIndex : TimeInMillsStringArray) {
                    if (Time.equals(timeIndex)) //match found
                    {
                        break;
                    }
                    default_selected_value += 1;
                }

                //set up a settings for displaying startIndex in singlechoiceDilog.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setTitle("Set Time");
                // which is the tapped row, used as an index into the millisecond array, which is
                // read from inside this listener.
                builder.setSingleChoiceItems(stringsAllTimmings, default_selected_value, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {


                        SharedPreferences sharedPreference = getSharedPreferences("SharedPrefernce" + (getResources().getString(R.string.app_name)), MODE_PRIVATE);
                        // apply saves the change in the background. The file name and key must
                        // match the read above, or the next dialog will not preselect the new
                        // choice.
                        sharedPreference.edit().putString("Time", TimeInMillsStringArray[which]).apply();
                        // The static flag is raised only after the new value has been handed to
                        // the editor.
                        MyLiveWallBeautifulNature.newTimeSelected = true;
                        dialogInterface.dismiss();
                    }
                });


                // The empty listener only adds a Cancel button; the dialog closes itself and
                // nothing is saved.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });

                AlertDialog alertDailog = builder.create();
                alertDailog.show();
                // getButton is called after show(), since the dialog's buttons are only available
                // once it has been shown.
                Button buttonNegitive = alertDailog.getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonNegitive.setAllCaps(false);
                buttonNegitive.setTypeface(null, Typeface.BOLD);
            }
        });

    }


    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        // For the up arrow, finish returns to the previous activity rather than launching a new
        // parent. Other items go to the superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    /**
     * Builds the native ad and a listener that inflates custom_nativead into nativead_lay_id1 once
     * the ad loads. It is called once, from onCreate, and destroyed in onDestroy.
     */
    private void showNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_FB_SETTINGS_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {


            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                error.getErrorCode();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (ad != nativeAd || SettingsActivity.this == null) {
                    return;
                }


                nativeAdContainer = findViewById(R.id.nativead_lay_id1);

// Inflate the Ad view.
                LayoutInflater inflater = LayoutInflater.from(SettingsActivity.this);
                // The container supplies layout parameters only; the view is attached by the
                // explicit addView that follows.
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
                // The library downloads the icon and sets it on the ImageView.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                nativeAd.getAdCoverImage();

                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                if (adChoicesView == null) {

                    adChoicesView = new AdChoicesView(SettingsActivity.this, nativeAd);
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
