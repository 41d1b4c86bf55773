// Stand-in for the ad SDK's InterstitialAd: no ad network exists here, so no ad loads or shows;
// it only logs what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd " + adUnitId + ": no ad network, nothing loads");
    }

    public void show() {
        Log.d(TAG, "show " + adUnitId + ": no ad loaded");
    }
}
