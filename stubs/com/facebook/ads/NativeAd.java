// Stand-in for the Facebook Audience Network ad service: there is no ad network here.
// loadAd answers its listener later, on the main thread: with onError and no fill, unless a test
// has put an ad in adForTests; then with onAdLoaded, and the getters give that ad.
// After destroy, no answer reaches the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    /** For tests alone: the ad to serve, as {title, social context, call to action}. */
    public static String[] adForTests;

    public static class Image {
    }

    private AdListener listener;
    private String[] ad;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] served = adForTests;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ad = served;
                    if (listener == null) {
                        return;
                    } else if (served == null) {
                        listener.onError(NativeAd.this, AdError.NO_FILL);
                    } else {
                        listener.onAdLoaded(NativeAd.this);
                    }
                }
            });
        }
    }

    public String getAdTitle() {
        return ad[0];
    }

    public String getAdSocialContext() {
        return ad[1];
    }

    public String getAdCallToAction() {
        return ad[2];
    }

    /** The served ad has no pictures. */
    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    /**
     * Does nothing here, while the real method loads the image into the view.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Only forwards clicks to onAdClicked, while the real ad also opens the advertiser's page.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }
}
