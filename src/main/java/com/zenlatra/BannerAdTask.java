/*
 * Creates the banner AdView when the banner flag is set and adds it over the existing content,
 * sized to its own content and pinned to the bottom centre of the screen.
 */
package com.zenlatra;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;

class BannerAdTask implements Runnable {
   final ZenlatraActivity activity;

   BannerAdTask(ZenlatraActivity activity_) {
      activity = activity_;
   }

   @Override
   public void run () {
      if (ZenlatraActivity.bannerEnabled) {
         ZenlatraActivity.bannerAd = new AdView(ZenlatraActivity.activity);
		 FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
       	 layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

      	  activity.addContentView(ZenlatraActivity.bannerAd, layoutParams);
      }
   }
}
