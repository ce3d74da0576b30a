// Stand-in for the StartApp ad service: there is no ad network here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty, unlike the real SDK initialisation.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
