/*
 * Listens on the shared interstitial and reloads the static interstitialAd each time one is
 * closed. The test checks that isAdReady is true again after the dialog closes.
 */
package com.zenlatra;

import com.baidu.mobads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
   final InterstitialAdTask adTask;

   InterstitialListener(InterstitialAdTask task) {
      adTask = task;
   }

   @Override
   public void onAdDismissed () {
      // Loads the next ad, so that a later showchaping has one ready.
      ZenlatraActivity.interstitialAd.loadAd();
   }
}
