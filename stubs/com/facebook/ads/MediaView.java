// Stand-in for the Facebook Audience Network ad service: there is no ad network here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The served ad has no media, so nothing is shown. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
