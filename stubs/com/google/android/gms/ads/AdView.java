/*
 * Stand-in for Google Mobile Ads' AdView: not the real library, which no registry here serves.
 * It is an empty View that layouts inflate where the banner goes; it loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad service is reached: the banner space stays empty.
    }
}
