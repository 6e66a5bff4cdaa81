/*
 * When the icons flag is set, creates the IconsAd on the shared activity, stores it in the
 * activity's static field and loads it.
 */
package com.zenlatra;

import com.baidu.mobads.IconsAd;

class IconsAdTask implements Runnable {
final ZenlatraActivity activity;
 IconsAdTask(ZenlatraActivity activity_) {
  activity = activity_;
 }
@Override
   public void run () {
         if (ZenlatraActivity.iconsEnabled) {
         ZenlatraActivity.iconsAd = new IconsAd(ZenlatraActivity.activity);
		ZenlatraActivity.iconsAd.loadAd(ZenlatraActivity.activity);
      }
   }
}
