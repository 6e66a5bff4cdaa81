/*
 * Shows the interstitial if it has loaded, and otherwise starts a load so that a later call can
 * show it.
 */
package com.zenlatra;

class ShowInterstitialTask implements Runnable {
   @Override
   public void run () {
      if (ZenlatraActivity.interstitialEnabled) {
         if (ZenlatraActivity.interstitialAd.isAdReady()) {
            ZenlatraActivity.interstitialAd.showAd(ZenlatraActivity.activity);
         } else {
            ZenlatraActivity.interstitialAd.loadAd();
         }
      }
   }
}
