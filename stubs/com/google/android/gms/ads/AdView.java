// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): the banner is a
// plain, empty view; no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }
}
