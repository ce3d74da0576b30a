// Stand-in for the Facebook Audience Network ad service: there is no ad network here.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {
    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
    }
}
