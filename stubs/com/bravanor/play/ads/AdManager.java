/* Stand-in for the ad service (banner and interstitials). No network: while ads apply, the fake ad
 * view shows where the banner would be; an interstitial request is counted and logged, not shown. */
package com.bravanor.play.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdManager {
    private final Activity mActivity;
    private final int mFakeAdViewId;
    private final String mInterstitialAdUnitId;
    private int mInterstitialRequests;

    public AdManager(final Activity pActivity, final int pAdViewId, final int pFakeAdViewId, final String pInterstitialAdUnitId, final String[] pKeywords) {
        mActivity = pActivity;
        mFakeAdViewId = pFakeAdViewId;
        mInterstitialAdUnitId = pInterstitialAdUnitId;
    }

    public void showBanner(final boolean pShow) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.findViewById(mFakeAdViewId).setVisibility(pShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void requestInterstitial(final boolean pAtStart) {
        mInterstitialRequests++;
        Log.i("AdManager", "interstitial " + mInterstitialAdUnitId + " requested" + (pAtStart ? " at start" : ""));
    }

    public int getInterstitialRequests() {
        return mInterstitialRequests;
    }
}
