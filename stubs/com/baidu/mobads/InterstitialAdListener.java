package com.baidu.mobads;

/**
 * Stand-in for the ad SDK's interstitial listener, which is not rebuilt here: just the callback
 * that the stand-in InterstitialAd makes.
 */
public interface InterstitialAdListener {
   void onAdDismissed();
}
