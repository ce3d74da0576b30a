// Stand-in for the Facebook Audience Network ad service: there is no ad network here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
