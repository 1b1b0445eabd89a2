/*
 * Stand-in for Google Mobile Ads' InterstitialAd: not the real library. No ad is ever loaded, so
 * isLoaded() is false and show() does nothing.
 */
package com.google.android.gms.ads;

public class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
