/*
 * Shows the interstitial when chapingEnabled is set, and otherwise does nothing.
 */
package com.zenlatra;

class DkkTask implements Runnable {
   @Override
   public void run () {
      // The chaping is the interstitial, shown as showchaping shows it.
      if (ZenlatraActivity.chapingEnabled)
         new ShowInterstitialTask().run();
   }
}
