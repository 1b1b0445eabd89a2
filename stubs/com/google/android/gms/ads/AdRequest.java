/*
 * Stand-in for Google Mobile Ads' AdRequest: not the real library. It carries nothing, since the
 * AdView stand-in loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
