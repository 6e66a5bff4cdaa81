/*
 * When the interstitial flag is set, creates the InterstitialAd, attaches an InterstitialListener
 * built from this task and starts loading it, storing the ad in the activity's static field for
 * ShowInterstitialTask.
 */
package com.zenlatra;

import android.util.Log;

import com.baidu.mobads.InterstitialAd;

class InterstitialAdTask implements Runnable {
   final ZenlatraActivity activity;
   InterstitialAdTask(ZenlatraActivity activity_) {
      activity = activity_;
   }

   @Override
   public void run () {
      if (ZenlatraActivity.interstitialEnabled) {
         ZenlatraActivity.interstitialAd = new InterstitialAd(ZenlatraActivity.activity);
         ZenlatraActivity.interstitialAd.setListener(new InterstitialListener(this));
		ZenlatraActivity.interstitialAd.loadAd();//这个就是用来加载广告用的
        Log.v("appid", "33333");
      }
   }
}
