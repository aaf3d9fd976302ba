// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): no ad ever
// loads, so nothing calls this listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
