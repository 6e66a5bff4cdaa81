/*
 * Calls the two com.umeng entry points with the shared activity, then has the activity post its
 * four ad setup tasks.
 */
package com.zenlatra;

class AdInitTask implements Runnable {
 @Override
   public void run () {
   com.umeng.update.c.a(ZenlatraActivity.activity);
   com.umeng.a.b_2.c(ZenlatraActivity.activity);
   ZenlatraActivity.activity.initExtraAds();
   ZenlatraActivity.activity.initBannerAd();
   ZenlatraActivity.activity.initInterstitialAd();
   ZenlatraActivity.activity.initIconsAd();
   }
}
