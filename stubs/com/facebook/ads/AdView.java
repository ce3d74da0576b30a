// Stand-in for the Facebook Audience Network ad service: there is no ad network here.
// The banner takes no listener, so loadAd has no one to answer and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * The placement id and size are ignored, unlike in the real banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
