// Stand-in for the Google Mobile Ads SDK's banner: an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores request; SDK fetches banner.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
