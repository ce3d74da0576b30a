// Stand-in for the StartApp ad service: there is no ad network here.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        Log.i(TAG, "loadAd: no ad network, nothing loaded");
    }

    /**
     * Only logs, where the StartApp SDK shows an ad.
     */
    public void showAd() {
        Log.i(TAG, "showAd: no ad network, nothing shown");
    }
}
